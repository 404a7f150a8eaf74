/*
 * A pickaxe whose attack damage and mining speed grow with an upgrade level stored in NBT under
 * UpgradeLevel, capped at 4 by canUpgrade. getUpgradeLevel feeds the damage formula, the tooltip
 * and the mining speed override. setUpgradeLevel writes the level and removes any stored attribute
 * modifier list.
 */
package com.yourname.xpcard.item;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class FallenPickaxe extends PickaxeItem {
    public FallenPickaxe(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);

        int upgradeLevel = getUpgradeLevel(stack);
        double attackDamage = getRealAttackDamage(stack);
        // The tooltip uses the override's 8 + level formula without a block, so level 0 shows 8.0.
        float miningSpeed = 8.0F + (1.0F * upgradeLevel);

        tooltipComponents.add(Component.m_237113_("§8更加专注的破坏力，带来了异样的舒适感"));
        tooltipComponents.add(Component.m_237113_("§7当前等级: §e" + upgradeLevel + "§7/4"));
        tooltipComponents.add(Component.m_237113_("§7攻击伤害: §c" + String.format("%.1f", attackDamage)));
        tooltipComponents.add(Component.m_237113_("§7挖掘速度: §6" + String.format("%.1f", miningSpeed)));

        if (canUpgrade(stack)) {
            tooltipComponents.add(Component.m_237113_("§7铁砧加入§8堕落锻造模板§7即可升级，最多4次"));
        } else {
            tooltipComponents.add(Component.m_237113_("§a✓ 已达成最高等级"));
        }
    }

    public static boolean canUpgrade(ItemStack stack) {
        return getUpgradeLevel(stack) < 4;
    }

    public static int getUpgradeLevel(ItemStack stack) {
        // A missing tag or key reads as level 0, and no tag is created.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("UpgradeLevel")) {
            return stack.m_41783_().m_128451_("UpgradeLevel");
        }
        return 0;
    }

    public static void setUpgradeLevel(ItemStack stack, int level) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("UpgradeLevel", level);
        clearAttributeModifiers(stack);
    }

    private static void clearAttributeModifiers(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        // Type 9 is the NBT list id, so only a list under this key is removed.
        if (tag.m_128425_("AttributeModifiers", 9)) {
            tag.m_128473_("AttributeModifiers");
        }
    }

    public static double getRealAttackDamage(ItemStack stack) {
        int level = getUpgradeLevel(stack);
        // Damage is 6 plus 1 per level, so level 3 gives 9.0.
        return 6.0 + (1.0 * level);
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        float baseSpeed = super.m_8102_(stack, state);
        int level = getUpgradeLevel(stack);
        // For an upgraded pickaxe on a block it correctly harvests, speed becomes a flat 8 +
        // level, so level 4 gives 12.0. Otherwise the speed from super is kept.
        if (level > 0 && isCorrectToolForDrops(stack, state)) {
            return 8.0F + (1.0F * level);
        }
        return baseSpeed;
    }
}
