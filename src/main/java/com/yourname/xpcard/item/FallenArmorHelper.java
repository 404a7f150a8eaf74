/*
 * Static helpers for upgradeable armor. The level lives in the stack's NBT under UpgradeLevel: an
 * absent tag reads as 0, and canUpgrade caps it at 4. Armor value comes from the piece type plus 2
 * per level. addFallenArmorTooltip turns the level, the armor value and the upgrade status into
 * tooltip lines. setUpgradeLevel writes the level and drops any stored attribute modifier list.
 */
package com.yourname.xpcard.item;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class FallenArmorHelper {

    public static boolean canUpgrade(ItemStack stack) {
        // Returns true below 4, which means levels 0 to 3 for normally written values.
        return getUpgradeLevel(stack) < 4;
    }

    public static int getUpgradeLevel(ItemStack stack) {
        // Both checks avoid creating a tag on a read; a stack with no tag or no key reads as level
        // 0.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("UpgradeLevel")) {
            return stack.m_41783_().m_128451_("UpgradeLevel");
        }
        return 0;
    }

    public static void setUpgradeLevel(ItemStack stack, int level) {
        // m_41784_ returns a tag even on a fresh stack, so a level can be written to any stack.
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("UpgradeLevel", level);
        // Stored modifiers are removed whenever the level changes, so old values are not kept next
        // to the new level.
        clearAttributeModifiers(stack);
    }

    private static void clearAttributeModifiers(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        // Type 9 is the NBT list tag id; the key is removed only when it is stored as a list.
        if (tag.m_128425_("AttributeModifiers", 9)) {
            tag.m_128473_("AttributeModifiers");
        }
    }

    public static double getRealArmorValue(ItemStack armor) {
        if (armor.m_41720_() instanceof ArmorItem armorItem) {
            int level = getUpgradeLevel(armor);
            // For example, a chestplate at level 3 gives 10 + 2×3 = 16.0. Items that are not
            // ArmorItem give 0.
            double base = getBaseArmorValue(armorItem.m_266204_());
            return base + (2.0 * level);
        }
        return 0;
    }

    private static double getBaseArmorValue(ArmorItem.Type type) {
        return switch (type) {
            case HELMET -> 4.0;
            case CHESTPLATE -> 10.0;
            case LEGGINGS -> 8.0;
            case BOOTS -> 4.0;
        };
    }

    public static boolean isFallenArmor(ItemStack stack) {
        if (stack.m_41720_() instanceof ArmorItem) {
            // Matching is by substring of the m_5524_ string, so any armor item whose string
            // contains fallen qualifies.
            String armorName = stack.m_41720_().m_5524_();
            return armorName.contains("fallen");
        }
        return false;
    }

    public static void addFallenArmorTooltip(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced, String armorType) {
        int upgradeLevel = getUpgradeLevel(stack);
        double armorValue = getRealArmorValue(stack);

        // armorType must be one of these lower-case literals. Any other value adds no header line,
        // but the remaining lines still appear.
        switch (armorType) {
            case "helmet":
                tooltipComponents.add(Component.m_237113_("§8可成长的堕落头部防护"));
                break;
            case "chestplate":
                tooltipComponents.add(Component.m_237113_("§8可成长的堕落身体防护"));
                break;
            case "leggings":
                tooltipComponents.add(Component.m_237113_("§8可成长的堕落腿部防护"));
                break;
            case "boots":
                tooltipComponents.add(Component.m_237113_("§8可成长的堕落足部防护"));
                break;
        }

        tooltipComponents.add(Component.m_237113_("§7当前等级: §e" + upgradeLevel + "§7/4"));
        // The armor value is shown to one decimal place, for example 16.0.
        tooltipComponents.add(Component.m_237113_("§7护甲值: §9" + String.format("%.1f", armorValue)));

        if (canUpgrade(stack)) {
            tooltipComponents.add(Component.m_237113_("§7铁砧加入§8堕落锻造模板§7即可升级"));
        } else {
            tooltipComponents.add(Component.m_237113_("§a✓ 已达成最高等级"));
        }
    }
}
