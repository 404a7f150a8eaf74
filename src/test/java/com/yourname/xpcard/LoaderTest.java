/*
 * Checks what loading the mod sets up and how its config values are checked on reload. The first
 * test reads back the loader's work: the item registry key, the creative tab's name and item
 * count, a line added by an ItemTooltipEvent subscriber, and the order of the HUD overlays. The
 * second writes values through Host.setConfig and reads them back from XpCardConfig and from the
 * file itself.
 */
package com.yourname.xpcard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.xpcard.config.XpCardConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoaderTest {
    @Test
    void loadingRegistersItemsTabSubscribersAndOverlay() {
        assertEquals("xpcard", StandInLoader.load());
        assertEquals(new ResourceLocation("xpcard", "fallen_sword"), ForgeRegistries.ITEMS.getKey(ModItems.FALLEN_SWORD.get()));
        assertEquals("XP Cards", ModCreativeTabs.XP_CARD_TAB.get().getDisplayName().getString());
        // 67 is the exact number of items the tab displays, so adding or removing a listed item
        // changes it.
        assertEquals(67, ModCreativeTabs.XP_CARD_TAB.get().getDisplayItems().size());

        List<Component> lines = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(ModItems.BLANK_CARD.get()), TooltipFlag.NORMAL, lines, null));
        assertEquals(List.of("§7空白的经验储存媒介（放入工作台可以提取出10级经验）"), Host.strings(lines));

        // The mod's armor_value overlay is registered right after minecraft:armor_level.
        assertEquals(List.of("minecraft:armor_level", "xpcard:armor_value"),
                ForgeGui.OVERLAYS.stream().map(overlay -> overlay.getKey().toString()).toList());
    }

    @Test
    void configValuesOutOfRangeOrOfTheWrongTypeGoBackToTheirDefaults() {
        Host.setConfig("glimmerExplosivePower", "5.0");
        assertEquals(5.0, XpCardConfig.getGlimmerExplosivePower());

        // 50.0 is out of range, so the getter returns the default 3.0 and the file is rewritten
        // with it.
        Host.setConfig("glimmerExplosivePower", "50.0");
        assertEquals(3.0, XpCardConfig.getGlimmerExplosivePower());
        assertTrue(Host.configFile().contains("glimmerExplosivePower = 3.0"));

        // A quoted string where a boolean belongs falls back to false, and false is written back
        // to the file.
        Host.setConfig("glimmerExplosiveBlockDamage", "\"yes\"");
        assertEquals(false, XpCardConfig.getGlimmerExplosiveBlockDamage());
        assertTrue(Host.configFile().contains("glimmerExplosiveBlockDamage = false"));
    }
}
