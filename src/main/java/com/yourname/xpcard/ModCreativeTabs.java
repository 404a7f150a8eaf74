/*
 * Registers one creative-mode tab under the "xpcard" namespace with Forge's deferred registry,
 * giving it the translation key "itemGroup.xpcard", an icon supplier that returns a new ItemStack
 * of the level 10 card, and a callback that hands the mod's items to an output one at a time.
 * Every ModItems value is read through RegistryObject.get() inside lambdas, so nothing is resolved
 * when the class loads. The lambdas run only after the deferred register fires, and those items
 * must be registered by then or get() throws.
 */
package com.yourname.xpcard;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    /**
     * The deferred register does nothing by itself. It must be attached to the mod event bus
     * before registration, or XP_CARD_TAB never receives a value and its get() fails.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "xpcard");
    /**
     * The builder is wrapped in a supplier so the tab is built during the registry event rather
     * than at class load. The resulting registry name is "xpcard:xpcard_tab".
     */
    public static final RegistryObject<CreativeModeTab> XP_CARD_TAB = CREATIVE_MODE_TABS.register("xpcard_tab",
        () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.xpcard"))
            .m_257737_(() -> new ItemStack(ModItems.LEVEL_10_CARD.get()))
            .m_257501_((displayParameters, output) -> {
                // Each call passes one item to output in sequence, so the order of these 67 calls
                // is the order in which entries arrive. Cards come first, then the glimmer
                // materials, then tools and armor by tier. An item added to ModItems is not listed
                // here automatically and needs its own call.
                output.m_246326_(ModItems.BLANK_CARD.get());
                output.m_246326_(ModItems.LEVEL_1_CARD.get());
                output.m_246326_(ModItems.LEVEL_5_CARD.get());
                output.m_246326_(ModItems.LEVEL_10_CARD.get());
                output.m_246326_(ModItems.GLIMMER_SHARD.get());
                output.m_246326_(ModItems.GLIMMER_INGOT.get());
                output.m_246326_(ModItems.GLIMMER_SOAKED_PAPER.get());
                output.m_246326_(ModItems.GLIMMER_SMITHING_TEMPLATE.get());
                output.m_246326_(ModItems.GLIMMER_EXPLOSIVE.get());
                output.m_246326_(ModItems.GLIMMER_SWORD.get());
                output.m_246326_(ModItems.GLIMMER_PICKAXE.get());
                output.m_246326_(ModItems.GLIMMER_AXE.get());
                output.m_246326_(ModItems.GLIMMER_SHOVEL.get());
                output.m_246326_(ModItems.GLIMMER_HOE.get());
                output.m_246326_(ModItems.RADIANT_SWORD.get());
                output.m_246326_(ModItems.RADIANT_PICKAXE.get());
                output.m_246326_(ModItems.RADIANT_AXE.get());
                output.m_246326_(ModItems.RADIANT_SHOVEL.get());
                output.m_246326_(ModItems.RADIANT_HOE.get());
                output.m_246326_(ModItems.LUMINOUS_SWORD.get());
                output.m_246326_(ModItems.LUMINOUS_PICKAXE.get());
                output.m_246326_(ModItems.LUMINOUS_AXE.get());
                output.m_246326_(ModItems.LUMINOUS_SHOVEL.get());
                output.m_246326_(ModItems.LUMINOUS_HOE.get());
                // Armor for the glimmer, radiant and luminous tiers is grouped after all three
                // tiers' tools, unlike the tiers that follow.
                output.m_246326_(ModItems.GLIMMER_HELMET.get());
                output.m_246326_(ModItems.GLIMMER_CHESTPLATE.get());
                output.m_246326_(ModItems.GLIMMER_LEGGINGS.get());
                output.m_246326_(ModItems.GLIMMER_BOOTS.get());
                output.m_246326_(ModItems.RADIANT_HELMET.get());
                output.m_246326_(ModItems.RADIANT_CHESTPLATE.get());
                output.m_246326_(ModItems.RADIANT_LEGGINGS.get());
                output.m_246326_(ModItems.RADIANT_BOOTS.get());
                output.m_246326_(ModItems.LUMINOUS_HELMET.get());
                output.m_246326_(ModItems.LUMINOUS_CHESTPLATE.get());
                output.m_246326_(ModItems.LUMINOUS_LEGGINGS.get());
                output.m_246326_(ModItems.LUMINOUS_BOOTS.get());
                // From here on, each tier lists its material first, followed by its five tools and
                // four armor pieces together.
                output.m_246326_(ModItems.INSPIRATION_INGOT.get());
                output.m_246326_(ModItems.INSPIRATION_SWORD.get());
                output.m_246326_(ModItems.INSPIRATION_PICKAXE.get());
                output.m_246326_(ModItems.INSPIRATION_AXE.get());
                output.m_246326_(ModItems.INSPIRATION_SHOVEL.get());
                output.m_246326_(ModItems.INSPIRATION_HOE.get());
                output.m_246326_(ModItems.INSPIRATION_HELMET.get());
                output.m_246326_(ModItems.INSPIRATION_CHESTPLATE.get());
                output.m_246326_(ModItems.INSPIRATION_LEGGINGS.get());
                output.m_246326_(ModItems.INSPIRATION_BOOTS.get());
                output.m_246326_(ModItems.WICKED_WILL.get());
                output.m_246326_(ModItems.WICKED_SWORD.get());
                output.m_246326_(ModItems.WICKED_PICKAXE.get());
                output.m_246326_(ModItems.WICKED_AXE.get());
                output.m_246326_(ModItems.WICKED_SHOVEL.get());
                output.m_246326_(ModItems.WICKED_HOE.get());
                output.m_246326_(ModItems.WICKED_HELMET.get());
                output.m_246326_(ModItems.WICKED_CHESTPLATE.get());
                output.m_246326_(ModItems.WICKED_LEGGINGS.get());
                output.m_246326_(ModItems.WICKED_BOOTS.get());
                // The fallen tier also places its smithing template between its material and its
                // tools.
                output.m_246326_(ModItems.FALLEN_DESIRE.get());
                output.m_246326_(ModItems.FALLEN_SMITHING_TEMPLATE.get());
                output.m_246326_(ModItems.FALLEN_SWORD.get());
                output.m_246326_(ModItems.FALLEN_PICKAXE.get());
                output.m_246326_(ModItems.FALLEN_AXE.get());
                output.m_246326_(ModItems.FALLEN_SHOVEL.get());
                output.m_246326_(ModItems.FALLEN_HOE.get());
                output.m_246326_(ModItems.FALLEN_HELMET.get());
                output.m_246326_(ModItems.FALLEN_CHESTPLATE.get());
                output.m_246326_(ModItems.FALLEN_LEGGINGS.get());
                // This is the last entry, so items appended after it appear at the end of the
                // list.
                output.m_246326_(ModItems.FALLEN_BOOTS.get());
            })
            .m_257652_());
}
