package com.yourname.xpcard.item;

import com.yourname.xpcard.ModItems;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Armor material tiers. Every protection array follows one slot order, which is shared with
 * HEALTH_PER_SLOT.
 */
public class GlimmerArmorMaterials {
    /**
     * Durability per slot is 13/15/16/11 × 15, giving 195, 225, 240 and 165.
     */
    public static final net.minecraft.world.item.ArmorMaterial GLIMMER = new GlimmerArmorMaterial(
        "glimmer",
        15,  // durability multiplier
        new int[] { 3, 5, 6, 2 },  // damage reduction for boots, leggings, chestplate, helmet
        12,  // enchantment value
        SoundEvents.f_11677_,  // equip sound
        1.0f,  // toughness
        0.0f,  // knockback resistance
        () -> Ingredient.m_43929_(ModItems.GLIMMER_INGOT.get())
    );
    
    public static final net.minecraft.world.item.ArmorMaterial RADIANT = new GlimmerArmorMaterial(
        "radiant",
        30,  // durability multiplier (higher than previous tier)
        new int[] { 3, 6, 8, 3 },  // damage reduction for boots, leggings, chestplate, helmet
        18,  // enchantment value
        SoundEvents.f_11673_,  // equip sound
        2.0f,  // toughness (higher than previous tier)
        0.2f,  // knockback resistance (more than previous tier)
        () -> Ingredient.m_43929_(ModItems.GLIMMER_INGOT.get())
    );
    
    public static final net.minecraft.world.item.ArmorMaterial LUMINOUS = new GlimmerArmorMaterial(
        "luminous",
        38,  // durability multiplier (higher than previous tiers)
        new int[] { 4, 6, 8, 4 },  // damage reduction for boots, leggings, chestplate, helmet
        20,  // enchantment value (higher)
        SoundEvents.f_11679_,  // equip sound
        3.5f,  // toughness (higher)
        0.5f,  // knockback resistance (significant)
        () -> Ingredient.m_43929_(ModItems.GLIMMER_INGOT.get())
    );
    
    /**
     * Repaired with INSPIRATION_INGOT rather than GLIMMER_INGOT, as is FALLEN.
     */
    public static final net.minecraft.world.item.ArmorMaterial INSPIRATION = new GlimmerArmorMaterial(
        "inspiration",
        25,  // durability multiplier
        new int[] {3, 6, 7, 3},  // damage reduction for boots, leggings, chestplate, helmet
        15,  // enchantment value
        SoundEvents.f_11673_,  // equip sound
        2.5f,  // toughness
        0.1f,  // knockback resistance
        () -> Ingredient.m_43929_(ModItems.INSPIRATION_INGOT.get())
    );
    
    public static final net.minecraft.world.item.ArmorMaterial FALLEN = new GlimmerArmorMaterial(
        "fallen",
        28,  // durability multiplier (higher than inspiration)
        new int[] {4, 8, 10, 4},  // damage reduction for boots, leggings, chestplate, helmet (higher than inspiration)
        25,  // enchantment value (higher)
        SoundEvents.f_11679_,  // equip sound
        4.0f,  // toughness (higher than inspiration)
        0.5f,  // knockback resistance (higher)
        () -> Ingredient.m_43929_(ModItems.INSPIRATION_INGOT.get())
    );

    /**
     * Protection of 10 to 15 per piece, well above the other tiers. The third slot's durability is
     * 16 × 45 = 720.
     */
    public static final net.minecraft.world.item.ArmorMaterial WICKED = new GlimmerArmorMaterial(
        "wicked",
        45,  // durability multiplier
        new int[] { 10, 13, 15, 10 },  // damage reduction for boots, leggings, chestplate, helmet
        25,  // enchantment value
        SoundEvents.f_11679_,  // equip sound
        4.5f,  // toughness
        0.5f,  // knockback resistance
        () -> Ingredient.m_43929_(ModItems.WICKED_WILL.get())
    );
    
    private static class GlimmerArmorMaterial implements net.minecraft.world.item.ArmorMaterial {
        /**
         * Base durability per slot, scaled by each material's multiplier. It must stay 4 long and
         * in the same order as every protectionAmounts array, since both are indexed by the same
         * value.
         */
        private static final int[] HEALTH_PER_SLOT = new int[] { 13, 15, 16, 11 };  // boots, leggings, chestplate, helmet
        private final String name;
        private final int durabilityMultiplier;
        private final int[] protectionAmounts;
        private final int enchantmentValue;
        private final SoundEvent equipSound;
        private final float toughness;
        private final float knockbackResistance;
        private final java.util.function.Supplier<Ingredient> repairIngredient;
        
        public GlimmerArmorMaterial(String name, int durabilityMultiplier, int[] protectionAmounts, 
                                   int enchantmentValue, SoundEvent equipSound, float toughness, 
                                   float knockbackResistance, java.util.function.Supplier<Ingredient> repairIngredient) {
            this.name = name;
            this.durabilityMultiplier = durabilityMultiplier;
            this.protectionAmounts = protectionAmounts;
            this.enchantmentValue = enchantmentValue;
            this.equipSound = equipSound;
            this.toughness = toughness;
            this.knockbackResistance = knockbackResistance;
            this.repairIngredient = repairIngredient;
        }
        
        @Override
        public int m_266425_(ArmorItem.Type type) {
            // For example, the RADIANT third slot has 16 × 30 = 480.
            return HEALTH_PER_SLOT[type.m_266308_().m_20749_()] * this.durabilityMultiplier;
        }
        
        @Override
        public int m_7366_(ArmorItem.Type type) {
            // protectionAmounts needs four entries. A shorter array throws
            // ArrayIndexOutOfBoundsException for the missing slot.
            return this.protectionAmounts[type.m_266308_().m_20749_()];
        }
        
        @Override
        public int m_6646_() {
            return this.enchantmentValue;
        }
        
        @Override
        public SoundEvent m_7344_() {
            return this.equipSound;
        }
        
        @Override
        public Ingredient m_6230_() {
            // The supplier looks the item up on each call, so the item need not exist yet when
            // these static fields are built.
            return this.repairIngredient.get();
        }
        
        @Override
        public String m_6082_() {
            // Namespaced as "xpcard:<name>", e.g. "xpcard:luminous".
            return "xpcard:" + this.name;
        }
        
        @Override
        public float m_6651_() {
            return this.toughness;
        }
        
        @Override
        public float m_6649_() {
            return this.knockbackResistance;
        }
    }
}
