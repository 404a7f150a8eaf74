/*
 * Declares the items of the "xpcard" namespace through one Forge DeferredRegister: plain
 * materials, experience cards, and a tool set and armor set for each of several tiers. Each field
 * holds a RegistryObject whose supplier lambda builds its item only when the register fires on the
 * mod event bus, so ITEMS must be bound to that bus during mod construction (XpCardMod does this)
 * before any field's value is read. Tool tiers come from GlimmerToolset and armor materials from
 * GlimmerArmorMaterials, while the Wicked and Fallen lines swap vanilla classes for their own
 * subclasses.
 */
package com.yourname.xpcard;

import com.yourname.xpcard.item.ExperienceCardItem;
import com.yourname.xpcard.item.FallenAxe;
import com.yourname.xpcard.item.FallenHoe;
import com.yourname.xpcard.item.FallenPickaxe;
import com.yourname.xpcard.item.FallenShovel;
import com.yourname.xpcard.item.FallenSword;
import com.yourname.xpcard.item.GlimmerArmorMaterials;
import com.yourname.xpcard.item.GlimmerExplosiveItem;
import com.yourname.xpcard.item.GlimmerToolset;
import com.yourname.xpcard.item.WickedArmorItem;
import com.yourname.xpcard.item.WickedAxe;
import com.yourname.xpcard.item.WickedHoe;
import com.yourname.xpcard.item.WickedPickaxe;
import com.yourname.xpcard.item.WickedShovel;
import com.yourname.xpcard.item.WickedWillItem;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Only static handles live here; the class is loaded, and every register call below queued, the
 * first time XpCardMod reads ITEMS.
 */
public class ModItems {
    /**
     * The namespace is written as a literal that equals XpCardMod.MODID; changing one without the
     * other places these items under a different id than the mod itself.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "xpcard");

    /**
     * The string becomes the path of the id, here xpcard:blank_card, and must be unique within
     * ITEMS, since DeferredRegister rejects a second entry with the same name.
     */
    public static final RegistryObject<Item> BLANK_CARD = ITEMS.register("blank_card",
            () -> new Item(new Item.Properties().m_41487_(64))); // 空白卡牌 最高64个

    // ========== 经验卡片 ==========
    public static final RegistryObject<Item> LEVEL_1_CARD =
            ITEMS.register("level_1_card", () -> new ExperienceCardItem(1));
    /**
     * Each card passes ExperienceCardItem the same number its registry name carries: 1 above, 5
     * here, 10 below.
     */
    public static final RegistryObject<Item> LEVEL_5_CARD =
            ITEMS.register("level_5_card", () -> new ExperienceCardItem(5));
    public static final RegistryObject<Item> LEVEL_10_CARD =
            ITEMS.register("level_10_card", () -> new ExperienceCardItem(10));

    /**
     * Material items built with default properties and no behaviour of their own; their use is
     * defined outside this class.
     */
    public static final RegistryObject<Item> GLIMMER_SHARD = ITEMS.register("glimmer_shard",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> GLIMMER_INGOT = ITEMS.register("glimmer_ingot",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> GLIMMER_SOAKED_PAPER = ITEMS.register("glimmer_soaked_paper",
            () -> new Item(new Item.Properties()));
    /**
     * Gets the same m_41487_ call as the blank card, but with 1 instead of 64; the Fallen template
     * below does the same.
     */
    public static final RegistryObject<Item> GLIMMER_SMITHING_TEMPLATE = ITEMS.register("glimmer_smithing_template",
            () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * GlimmerExplosiveItem receives the Properties object built here rather than creating its own,
     * so the m_41487_(16) call applies to it.
     */
    public static final RegistryObject<Item> GLIMMER_EXPLOSIVE = ITEMS.register("glimmer_explosive",
            () -> new GlimmerExplosiveItem(new Item.Properties().m_41487_(16)));

    // Glimmer Toolset
    public static final RegistryObject<Item> GLIMMER_SWORD = ITEMS.register("glimmer_sword",
            () -> new SwordItem(GlimmerToolset.GLIMMER_TIER, 3, -2.4F, new Item.Properties()));
    /**
     * For vanilla tool classes the int or first float is added to the tier's attack damage bonus,
     * and the last float is added to the player's base attack speed of 4.0. Here the pickaxe gets
     * 1 and -2.8, giving 4.0 - 2.8 = 1.2 attacks per second; the sword above, with -2.4, gets 1.6.
     */
    public static final RegistryObject<Item> GLIMMER_PICKAXE = ITEMS.register("glimmer_pickaxe",
            () -> new PickaxeItem(GlimmerToolset.GLIMMER_TIER, 1, -2.8F, new Item.Properties()));
    /**
     * A speed modifier of -3.0 leaves 4.0 - 3.0 = 1.0 attack per second, the value every axe and
     * shovel in this class uses.
     */
    public static final RegistryObject<Item> GLIMMER_AXE = ITEMS.register("glimmer_axe",
            () -> new AxeItem(GlimmerToolset.GLIMMER_TIER, 6.0F, -3.0F, new Item.Properties()));
    /**
     * ShovelItem and HoeItem are written fully qualified because they are not imported; they
     * behave no differently from the imported classes.
     */
    public static final RegistryObject<Item> GLIMMER_SHOVEL = ITEMS.register("glimmer_shovel",
            () -> new net.minecraft.world.item.ShovelItem(GlimmerToolset.GLIMMER_TIER, 1.5F, -3.0F, new Item.Properties()));
    /**
     * The hoe's -2 cancels part of the tier bonus, and -1.0 leaves 4.0 - 1.0 = 3.0 attacks per
     * second; the other hoes pass 0.0 and stay at 4.0.
     */
    public static final RegistryObject<Item> GLIMMER_HOE = ITEMS.register("glimmer_hoe",
            () -> new net.minecraft.world.item.HoeItem(GlimmerToolset.GLIMMER_TIER, -2, -1.0F, new Item.Properties()));

    // Glimmer Armor
    public static final RegistryObject<Item> GLIMMER_HELMET = ITEMS.register("glimmer_helmet",
            () -> new ArmorItem(GlimmerArmorMaterials.GLIMMER, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * ArmorItem.Type picks the equipment slot, and the material supplies that slot's defense and
     * durability, so all four pieces of a set share GLIMMER and differ only in Type.
     */
    public static final RegistryObject<Item> GLIMMER_CHESTPLATE = ITEMS.register("glimmer_chestplate",
            () -> new ArmorItem(GlimmerArmorMaterials.GLIMMER, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> GLIMMER_LEGGINGS = ITEMS.register("glimmer_leggings",
            () -> new ArmorItem(GlimmerArmorMaterials.GLIMMER, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> GLIMMER_BOOTS = ITEMS.register("glimmer_boots",
            () -> new ArmorItem(GlimmerArmorMaterials.GLIMMER, ArmorItem.Type.BOOTS, new Item.Properties()));

    // Radiant Toolset
    public static final RegistryObject<Item> RADIANT_SWORD = ITEMS.register("radiant_sword",
            () -> new SwordItem(GlimmerToolset.RADIANT_TIER, 3, -2.4F, new Item.Properties()));
    /**
     * Radiant repeats the Glimmer modifiers on RADIANT_TIER, except that its axe adds 5.0 rather
     * than 6.0 and its hoe below uses -3 and 0.0.
     */
    public static final RegistryObject<Item> RADIANT_PICKAXE = ITEMS.register("radiant_pickaxe",
            () -> new PickaxeItem(GlimmerToolset.RADIANT_TIER, 1, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> RADIANT_AXE = ITEMS.register("radiant_axe",
            () -> new AxeItem(GlimmerToolset.RADIANT_TIER, 5.0F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> RADIANT_SHOVEL = ITEMS.register("radiant_shovel",
            () -> new net.minecraft.world.item.ShovelItem(GlimmerToolset.RADIANT_TIER, 1.5F, -3.0F, new Item.Properties()));
    /**
     * With 0.0 as speed modifier this hoe attacks at the full base rate of 4.0 per second.
     */
    public static final RegistryObject<Item> RADIANT_HOE = ITEMS.register("radiant_hoe",
            () -> new net.minecraft.world.item.HoeItem(GlimmerToolset.RADIANT_TIER, -3, 0.0F, new Item.Properties()));

    // Radiant Armor
    public static final RegistryObject<Item> RADIANT_HELMET = ITEMS.register("radiant_helmet",
            () -> new ArmorItem(GlimmerArmorMaterials.RADIANT, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * Same four-slot pattern as Glimmer, with the RADIANT material supplying every number.
     */
    public static final RegistryObject<Item> RADIANT_CHESTPLATE = ITEMS.register("radiant_chestplate",
            () -> new ArmorItem(GlimmerArmorMaterials.RADIANT, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> RADIANT_LEGGINGS = ITEMS.register("radiant_leggings",
            () -> new ArmorItem(GlimmerArmorMaterials.RADIANT, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> RADIANT_BOOTS = ITEMS.register("radiant_boots",
            () -> new ArmorItem(GlimmerArmorMaterials.RADIANT, ArmorItem.Type.BOOTS, new Item.Properties()));

    // Luminous Toolset
    public static final RegistryObject<Item> LUMINOUS_SWORD = ITEMS.register("luminous_sword",
            () -> new SwordItem(GlimmerToolset.LUMINOUS_TIER, 3, -2.4F, new Item.Properties()));
    /**
     * Luminous matches Radiant on LUMINOUS_TIER except for the hoe, which lowers its damage by 4
     * instead of 3.
     */
    public static final RegistryObject<Item> LUMINOUS_PICKAXE = ITEMS.register("luminous_pickaxe",
            () -> new PickaxeItem(GlimmerToolset.LUMINOUS_TIER, 1, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> LUMINOUS_AXE = ITEMS.register("luminous_axe",
            () -> new AxeItem(GlimmerToolset.LUMINOUS_TIER, 5.0F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> LUMINOUS_SHOVEL = ITEMS.register("luminous_shovel",
            () -> new net.minecraft.world.item.ShovelItem(GlimmerToolset.LUMINOUS_TIER, 1.5F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> LUMINOUS_HOE = ITEMS.register("luminous_hoe",
            () -> new net.minecraft.world.item.HoeItem(GlimmerToolset.LUMINOUS_TIER, -4, 0.0F, new Item.Properties()));

    // Luminous Armor
    public static final RegistryObject<Item> LUMINOUS_HELMET = ITEMS.register("luminous_helmet",
            () -> new ArmorItem(GlimmerArmorMaterials.LUMINOUS, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> LUMINOUS_CHESTPLATE = ITEMS.register("luminous_chestplate",
            () -> new ArmorItem(GlimmerArmorMaterials.LUMINOUS, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> LUMINOUS_LEGGINGS = ITEMS.register("luminous_leggings",
            () -> new ArmorItem(GlimmerArmorMaterials.LUMINOUS, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> LUMINOUS_BOOTS = ITEMS.register("luminous_boots",
            () -> new ArmorItem(GlimmerArmorMaterials.LUMINOUS, ArmorItem.Type.BOOTS, new Item.Properties()));

    // Inspiration Toolset
    public static final RegistryObject<Item> INSPIRATION_INGOT = ITEMS.register("inspiration_ingot",
            () -> new Item(new Item.Properties()));
    /**
     * Inspiration goes back to the Glimmer axe value of 6.0 while keeping 0.0 speed on the hoe,
     * all on INSPIRATION_TIER.
     */
    public static final RegistryObject<Item> INSPIRATION_SWORD = ITEMS.register("inspiration_sword",
            () -> new SwordItem(GlimmerToolset.INSPIRATION_TIER, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> INSPIRATION_PICKAXE = ITEMS.register("inspiration_pickaxe",
            () -> new PickaxeItem(GlimmerToolset.INSPIRATION_TIER, 1, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> INSPIRATION_AXE = ITEMS.register("inspiration_axe",
            () -> new AxeItem(GlimmerToolset.INSPIRATION_TIER, 6.0F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> INSPIRATION_SHOVEL = ITEMS.register("inspiration_shovel",
            () -> new net.minecraft.world.item.ShovelItem(GlimmerToolset.INSPIRATION_TIER, 1.5F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> INSPIRATION_HOE = ITEMS.register("inspiration_hoe",
            () -> new net.minecraft.world.item.HoeItem(GlimmerToolset.INSPIRATION_TIER, -2, 0.0F, new Item.Properties()));

    // Inspiration Armor
    public static final RegistryObject<Item> INSPIRATION_HELMET = ITEMS.register("inspiration_helmet",
            () -> new ArmorItem(GlimmerArmorMaterials.INSPIRATION, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> INSPIRATION_CHESTPLATE = ITEMS.register("inspiration_chestplate",
            () -> new ArmorItem(GlimmerArmorMaterials.INSPIRATION, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> INSPIRATION_LEGGINGS = ITEMS.register("inspiration_leggings",
            () -> new ArmorItem(GlimmerArmorMaterials.INSPIRATION, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> INSPIRATION_BOOTS = ITEMS.register("inspiration_boots",
            () -> new ArmorItem(GlimmerArmorMaterials.INSPIRATION, ArmorItem.Type.BOOTS, new Item.Properties()));

    // Wicked Toolset
    public static final RegistryObject<Item> WICKED_WILL = ITEMS.register("wicked_will",
            () -> new Item(new Item.Properties().m_41487_(1).m_41486_())); // Fire-immune, single stack
    /**
     * wicked_sword is backed by WickedWillItem and gets only a Properties object, so no tier or
     * damage and speed modifiers are passed here as for the other swords; the wicked_will entry
     * above is a plain Item.
     */
    public static final RegistryObject<Item> WICKED_SWORD = ITEMS.register("wicked_sword",
            () -> new WickedWillItem(new Item.Properties()));
    /**
     * The Wicked tools use their own subclasses on WICKED_TIER, with larger damage modifiers than
     * the earlier tiers: 2 for the pickaxe instead of 1.
     */
    public static final RegistryObject<Item> WICKED_PICKAXE = ITEMS.register("wicked_pickaxe",
            () -> new WickedPickaxe(GlimmerToolset.WICKED_TIER, 2, -2.8F, new Item.Properties()));
    /**
     * 8.0 is the largest axe damage modifier in this class; the speed modifier stays at -3.0.
     */
    public static final RegistryObject<Item> WICKED_AXE = ITEMS.register("wicked_axe",
            () -> new WickedAxe(GlimmerToolset.WICKED_TIER, 8.0F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> WICKED_SHOVEL = ITEMS.register("wicked_shovel",
            () -> new WickedShovel(GlimmerToolset.WICKED_TIER, 2.5F, -3.0F, new Item.Properties()));
    /**
     * Matches the Luminous hoe's -4 and 0.0 but on WICKED_TIER and through WickedHoe.
     */
    public static final RegistryObject<Item> WICKED_HOE = ITEMS.register("wicked_hoe",
            () -> new WickedHoe(GlimmerToolset.WICKED_TIER, -4, 0.0F, new Item.Properties()));

    // Wicked Armor
    public static final RegistryObject<Item> WICKED_HELMET = ITEMS.register("wicked_helmet",
            () -> new WickedArmorItem(GlimmerArmorMaterials.WICKED, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * WickedArmorItem takes the same material, Type and Properties arguments as ArmorItem, so each
     * slot is chosen the same way.
     */
    public static final RegistryObject<Item> WICKED_CHESTPLATE = ITEMS.register("wicked_chestplate",
            () -> new WickedArmorItem(GlimmerArmorMaterials.WICKED, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> WICKED_LEGGINGS = ITEMS.register("wicked_leggings",
            () -> new WickedArmorItem(GlimmerArmorMaterials.WICKED, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> WICKED_BOOTS = ITEMS.register("wicked_boots",
            () -> new WickedArmorItem(GlimmerArmorMaterials.WICKED, ArmorItem.Type.BOOTS, new Item.Properties()));

    // Fallen Toolset
    public static final RegistryObject<Item> FALLEN_DESIRE = ITEMS.register("fallen_desire",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> FALLEN_SMITHING_TEMPLATE = ITEMS.register("fallen_smithing_template",
            () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * Only this sword raises the damage modifier to 4; the other swords here that take modifiers
     * pass 3.
     */
    public static final RegistryObject<Item> FALLEN_SWORD = ITEMS.register("fallen_sword",
            () -> new FallenSword(GlimmerToolset.FALLEN_TIER, 4, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> FALLEN_PICKAXE = ITEMS.register("fallen_pickaxe",
            () -> new FallenPickaxe(GlimmerToolset.FALLEN_TIER, 1, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> FALLEN_AXE = ITEMS.register("fallen_axe",
            () -> new FallenAxe(GlimmerToolset.FALLEN_TIER, 7.0F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> FALLEN_SHOVEL = ITEMS.register("fallen_shovel",
            () -> new FallenShovel(GlimmerToolset.FALLEN_TIER, 2.0F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> FALLEN_HOE = ITEMS.register("fallen_hoe",
            () -> new FallenHoe(GlimmerToolset.FALLEN_TIER, -3, 0.0F, new Item.Properties()));

    // Fallen Armor (uses Wicked Armor Item but new material)
    public static final RegistryObject<Item> FALLEN_HELMET = ITEMS.register("fallen_helmet",
            () -> new WickedArmorItem(GlimmerArmorMaterials.FALLEN, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * Since the class is shared, Fallen and Wicked armor get the same item behaviour, and only the
     * FALLEN material changes the stats.
     */
    public static final RegistryObject<Item> FALLEN_CHESTPLATE = ITEMS.register("fallen_chestplate",
            () -> new WickedArmorItem(GlimmerArmorMaterials.FALLEN, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> FALLEN_LEGGINGS = ITEMS.register("fallen_leggings",
            () -> new WickedArmorItem(GlimmerArmorMaterials.FALLEN, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> FALLEN_BOOTS = ITEMS.register("fallen_boots",
            () -> new WickedArmorItem(GlimmerArmorMaterials.FALLEN, ArmorItem.Type.BOOTS, new Item.Properties()));
}
