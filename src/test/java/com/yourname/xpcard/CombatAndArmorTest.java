/*
 * Checks the combat figures of the mod's gear: Fallen weapon damage, how Glimmer and Fallen armor
 * reduce a hit, Wicked armor's effect on max health, Fallen Desire drops from kills with the
 * Wicked Will, and the armor number drawn on the HUD. Damage is dealt by calling m_6469_ with
 * either a player attack or the target's m_269291_().m_269425_() source. The loss is read as the
 * drop in m_21223_. Upgrade levels are written straight into each stack's UpgradeLevel tag. The
 * HUD test sets the client player on Minecraft's singleton and renders ForgeGui into a GuiGraphics
 * that records the strings drawn.
 */
package com.yourname.xpcard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class CombatAndArmorTest {
    private final Level level = Host.serverLevel();
    private final Player player = Host.player(level);

    /** Health a fresh mob loses when the player, holding the stack, hits it for 5. */
    private float hitForFive(ItemStack held) {
        // A fresh LivingEntity starts at 20 health, so 20 minus what remains is the damage after
        // the held item's effect.
        player.setItemSlot(EquipmentSlot.MAINHAND, held);
        LivingEntity mob = new LivingEntity(level);
        mob.m_6469_(level.m_269111_().playerAttack(player), 5.0F);
        return 20.0F - mob.m_21223_();
    }

    @Test
    void fallenWeaponsDealTheirRealDamage() {
        ItemStack sword = new ItemStack(ModItems.FALLEN_SWORD.get());
        // At UpgradeLevel 2, the Fallen Sword turns the hit of 5 into 13.
        sword.m_41784_().m_128405_("UpgradeLevel", 2);
        assertEquals(13.0F, hitForFive(sword));
        // These are unupgraded items, each mapped to the total damage of a hit of 5. The Glimmer
        // Sword's figure of 5 means it adds nothing to the hit.
        Map<RegistryObject<Item>, Float> figures = Map.of(ModItems.FALLEN_AXE, 12.0F, ModItems.FALLEN_PICKAXE, 6.0F,
                ModItems.FALLEN_SHOVEL, 7.0F, ModItems.FALLEN_HOE, 2.0F, ModItems.GLIMMER_SWORD, 5.0F);
        // The item id is the failure message, so a mismatch names the item.
        figures.forEach((item, damage) -> assertEquals(damage, hitForFive(new ItemStack(item.get())), item.getId().toString()));
    }

    /** Health lost to a hit of 10, an attack or magic damage (which bypasses armor), while wearing the pieces at the level. */
    @SafeVarargs
    private float hitForTen(LivingEntity target, boolean magic, int upgrade, RegistryObject<Item>... worn) {
        // Each piece goes into the slot its ArmorItem reports through m_266204_().m_266308_() and
        // carries the given UpgradeLevel. The pieces are set before the health is read.
        for (RegistryObject<Item> piece : worn) {
            ArmorItem armor = (ArmorItem) piece.get();
            ItemStack stack = new ItemStack(armor);
            stack.m_41784_().m_128405_("UpgradeLevel", upgrade);
            target.setItemSlot(armor.m_266204_().m_266308_(), stack);
        }
        float before = target.m_21223_();
        // For non-magic hits, a newly made player in the same level is the attacker, not the
        // target.
        target.m_6469_(magic ? target.m_269291_().m_269425_() : level.m_269111_().playerAttack(Host.player(level)), 10.0F);
        return before - target.m_21223_();
    }

    @Test
    void playersArmorReducesTheHitOnceAndAbove20BothHandlersApply() {
        // Without armor the full 10 is lost. One Glimmer chestplate cuts the loss to about 9.378,
        // and the full Fallen set at level 0 cuts it to 2.0.
        assertEquals(10.0F, hitForTen(player, false, 0));
        assertEquals(9.378F, hitForTen(Host.player(level), false, 0, ModItems.GLIMMER_CHESTPLATE), 1e-3);
        assertEquals(2.0F, hitForTen(Host.player(level), false, 0, ModItems.FALLEN_HELMET, ModItems.FALLEN_CHESTPLATE,
                ModItems.FALLEN_LEGGINGS, ModItems.FALLEN_BOOTS), 1e-3);
        // At level 4 the full Fallen set leaves only about 0.0865.
        assertEquals(0.0865F, hitForTen(Host.player(level), false, 4, ModItems.FALLEN_HELMET, ModItems.FALLEN_CHESTPLATE,
                ModItems.FALLEN_LEGGINGS, ModItems.FALLEN_BOOTS), 1e-4);
        // One level 3 Fallen chestplate cuts a player's loss to about 6.29 but a plain
        // LivingEntity's only to 7.333, so players get a further reduction.
        assertEquals(6.29F, hitForTen(Host.player(level), false, 3, ModItems.FALLEN_CHESTPLATE), 1e-2);
        assertEquals(7.333F, hitForTen(new LivingEntity(level), false, 3, ModItems.FALLEN_CHESTPLATE), 1e-3);
        // The magic source ignores the chestplate and takes the full 10.
        assertEquals(10.0F, hitForTen(Host.player(level), true, 3, ModItems.FALLEN_CHESTPLATE));
        // UpgradeLevel 60 is above the 4 the anvil stops at, yet it is still read from the tag and
        // leaves about 0.2933.
        assertEquals(0.2933F, hitForTen(Host.player(level), false, 60, ModItems.FALLEN_CHESTPLATE), 1e-4);
    }

    /**
     * A null item empties the head slot. The tick follows because the assertions expect max health
     * to be current after a tick.
     */
    private void wearOnHead(Item item) {
        player.setItemSlot(EquipmentSlot.HEAD, item == null ? ItemStack.EMPTY : new ItemStack(item));
        player.tick();
    }

    @Test
    void wickedArmorLowersMaxHealthWithoutStacking() {
        // The Wicked helmet lowers max health from 20 to 13, and current health is brought down to
        // 13 with it.
        wearOnHead(ModItems.WICKED_HELMET.get());
        assertEquals(13.0F, player.m_21233_());
        assertEquals(13.0F, player.m_21223_());

        // Login, respawn and dimension change, followed by wearing the helmet again, must still
        // give 13 and not a second reduction.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
        wearOnHead(ModItems.WICKED_HELMET.get());
        assertEquals(13.0F, player.m_21233_());

        // Taking the helmet off restores 20.
        wearOnHead(null);
        assertEquals(20.0F, player.m_21233_());

        // The Fallen helmet gives 15, while f_22276_'s m_22115_ reads 18.0.
        wearOnHead(ModItems.FALLEN_HELMET.get());
        assertEquals(15.0F, player.m_21233_());
        assertEquals(18.0, player.m_21051_(Attributes.f_22276_).m_22115_());

        // A hit of 100 from the m_269425_ source followed by a tick must leave health at 0.
        player.m_6469_(player.m_269291_().m_269425_(), 100.0F);
        player.tick();
        assertEquals(0.0F, player.m_21223_());
    }

    /**
     * Ten fresh mobs are each killed by a 100-point player attack while the item is held. The
     * drops are counted from the level's entities.
     */
    private long fallenDesiresFromTenKills(Item held) {
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(held));
        for (int i = 0; i < 10; i++) {
            new LivingEntity(level).m_6469_(level.m_269111_().playerAttack(player), 100.0F);
        }
        return level.entities.stream().filter(e -> e instanceof ItemEntity drop
                && drop.getItem().m_150930_(ModItems.FALLEN_DESIRE.get())).count();
    }

    @Test
    void killsWithTheWickedWillDropFallenDesireByTheLevelsRandom() {
        // Host seeds server levels with 42, so a RandomSource seeded 42 replays the level's draws.
        // Each m_188501_ value under 0.30 predicts one drop.
        RandomSource same = RandomSource.create(42L);
        long expected = 0;
        for (int i = 0; i < 10; i++) {
            if (same.m_188501_() < 0.30F) expected++;
        }
        // Seed 42 gives a mixed run, so the test can tell a 30% roll apart from always or never
        // dropping.
        assertTrue(expected > 0 && expected < 10);
        assertEquals(expected, fallenDesiresFromTenKills(ModItems.WICKED_WILL.get()));

        // In a separate level, a kill with the Wicked Sword instead of the Wicked Will leaves no
        // entity at all.
        Level other = Host.serverLevel();
        Player otherPlayer = Host.player(other);
        otherPlayer.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.WICKED_SWORD.get()));
        new LivingEntity(other).m_6469_(other.m_269111_().playerAttack(otherPlayer), 100.0F);
        assertTrue(other.entities.isEmpty());
    }

    private List<GuiGraphics.DrawnString> hud(Player client, double armor) {
        // The client player, or null, is set on Minecraft's singleton, and the armor figure is
        // passed to m_22100_ on f_22284_. The GUI is then rendered at 320 by 240 and the recorded
        // strings are returned.
        Minecraft.m_91087_().f_91074_ = client;
        if (client != null) client.m_21051_(Attributes.f_22284_).m_22100_(armor);
        GuiGraphics graphics = new GuiGraphics();
        new ForgeGui().render(graphics, 0.0F, 320, 240);
        return graphics.drawn;
    }

    @Test
    void armorHudDrawsArmorAbove20InItsBandColour() {
        Player client = Host.player(new Level(true, 0));
        // An armor value of 25 is drawn at (69, 201) in 0xFFFF00. The colour changes for the bands
        // tested at 45, 70 and 90.
        assertEquals(List.of(new GuiGraphics.DrawnString("25", 69, 201, 0xFFFF00)), hud(client, 25));
        assertEquals(0xFFA500, hud(client, 45).get(0).colour());
        assertEquals(0xFF5555, hud(client, 70).get(0).colour());
        assertEquals(0xAA00AA, hud(client, 90).get(0).colour());
        // 20.5 is drawn as 21, but exactly 20 draws nothing, so only values above 20 appear.
        assertEquals("21", hud(client, 20.5).get(0).text());
        assertTrue(hud(client, 20).isEmpty());
        // Nothing is drawn for a spectator or when there is no client player.
        client.setSpectator(true);
        assertTrue(hud(client, 25).isEmpty());
        assertTrue(hud(null, 25).isEmpty());
    }
}
