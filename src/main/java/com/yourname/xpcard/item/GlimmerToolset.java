package com.yourname.xpcard.item;

import com.yourname.xpcard.ModItems;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Tool tiers. The figures rise from tier to tier in the order of the armor materials in
 * GlimmerArmorMaterials (glimmer, radiant, luminous, inspiration, fallen, wicked); FALLEN's attack
 * bonus 4.0 and speed 8.0 are the ones the Fallen tools' own figures rest on, and each tier takes
 * the repair ingredient and enchantment value of the armor material of the same name.
 */
public class GlimmerToolset {
    public static final Tier GLIMMER_TIER = new GlimmerTier(500, 6.0F, 2.0F, 2, 12,
            () -> Ingredient.m_43929_(ModItems.GLIMMER_INGOT.get()));
    public static final Tier RADIANT_TIER = new GlimmerTier(800, 6.5F, 2.5F, 3, 18,
            () -> Ingredient.m_43929_(ModItems.GLIMMER_INGOT.get()));
    public static final Tier LUMINOUS_TIER = new GlimmerTier(1100, 7.0F, 3.0F, 3, 20,
            () -> Ingredient.m_43929_(ModItems.GLIMMER_INGOT.get()));
    public static final Tier INSPIRATION_TIER = new GlimmerTier(1400, 7.5F, 3.5F, 4, 15,
            () -> Ingredient.m_43929_(ModItems.INSPIRATION_INGOT.get()));
    public static final Tier FALLEN_TIER = new GlimmerTier(1700, 8.0F, 4.0F, 4, 25,
            () -> Ingredient.m_43929_(ModItems.INSPIRATION_INGOT.get()));
    public static final Tier WICKED_TIER = new GlimmerTier(2000, 8.5F, 4.5F, 4, 25,
            () -> Ingredient.m_43929_(ModItems.WICKED_WILL.get()));

    private static class GlimmerTier implements Tier {
        private final int uses;
        private final float speed;
        private final float attackDamageBonus;
        private final int level;
        private final int enchantmentValue;
        private final java.util.function.Supplier<Ingredient> repairIngredient;

        GlimmerTier(int uses, float speed, float attackDamageBonus, int level, int enchantmentValue,
                    java.util.function.Supplier<Ingredient> repairIngredient) {
            this.uses = uses;
            this.speed = speed;
            this.attackDamageBonus = attackDamageBonus;
            this.level = level;
            this.enchantmentValue = enchantmentValue;
            this.repairIngredient = repairIngredient;
        }

        @Override public int m_6609_() { return uses; }
        @Override public float m_6624_() { return speed; }
        @Override public float m_6631_() { return attackDamageBonus; }
        @Override public int m_6604_() { return level; }
        @Override public int m_6601_() { return enchantmentValue; }
        // Looked up on each call, so the item need not exist when these fields are built.
        @Override public Ingredient m_6282_() { return repairIngredient.get(); }
    }
}
