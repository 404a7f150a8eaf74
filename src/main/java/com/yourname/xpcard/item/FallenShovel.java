/*
 * Defines a shovel whose upgrade level, stored as an int under the UpgradeLevel key of the stack's
 * tag, drives both its tooltip and its speed against blocks it is the correct tool for.
 * getUpgradeLevel is the single reader: canUpgrade, getRealAttackDamage, the m_7373_ tooltip and
 * the m_8102_ override all derive their values from it. setUpgradeLevel writes a new level and
 * strips any list stored under AttributeModifiers, and canUpgrade treats 4 as the cap.
 */
package com.yourname.xpcard.item;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class FallenShovel extends ShovelItem {
    
    // Upgrade system - 使用ItemStack tag的UpgradeLevel
    public FallenShovel(Tier tier, float attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        
        int currentLevel = getUpgradeLevel(stack);
        double currentDamage = getRealAttackDamage(stack);
        // Same formula that m_8102_ uses for upgraded levels, so level 2 shows 8.0 + 2.0 = 10.0.
        float currentMiningSpeed = 8.0f + (1.0f * currentLevel); // 基础8.0 + 每级1.0
        
        tooltip.add(Component.m_237113_("§8一招一式尽显破坏，一前一后皆是暴力"));
        tooltip.add(Component.m_237113_("§7当前等级: §e" + currentLevel + "§7/4"));
        tooltip.add(Component.m_237113_("§7攻击伤害: §c" + String.format("%.1f", currentDamage)));
        tooltip.add(Component.m_237113_("§7挖掘速度: §6" + String.format("%.1f", currentMiningSpeed)));
        
        // Once the stored level reaches 4, the upgrade hint is replaced by the max-level line.
        if (canUpgrade(stack)) {
            tooltip.add(Component.m_237113_("§7铁砧加入§8堕落锻造模板§7即可升级"));
        } else {
            tooltip.add(Component.m_237113_("§a✓ 已达成最高等级"));
        }
    }
    
    /**
     * 检查物品是否可以继续升级
     */
    public static boolean canUpgrade(ItemStack stack) {
        return getUpgradeLevel(stack) < 4; // 最多升级4次
    }
    
    /**
     * 获取升级等级
     */
    public static int getUpgradeLevel(ItemStack stack) {
        // A stack with no tag, or no UpgradeLevel key, falls through to 0, so a newly made shovel
        // counts as level 0.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("UpgradeLevel")) {
            return stack.m_41783_().m_128451_("UpgradeLevel");
        }
        return 0;
    }
    
    /**
     * 设置升级等级
     */
    public static void setUpgradeLevel(ItemStack stack, int level) {
        CompoundTag tag = stack.m_41784_();
        // The value is stored as given with no bound check; canUpgrade only reports whether the
        // stored number is below 4.
        tag.m_128405_("UpgradeLevel", level);
        
        // 清除直接添加的属性修饰符
        clearAttributeModifiers(stack);
    }
    
    /**
     * 清除直接添加的属性修饰符
     */
    private static void clearAttributeModifiers(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        // 9 is the NBT list type id, so the key is removed only when it holds a list.
        if (tag.m_128425_("AttributeModifiers", 9)) {
            tag.m_128473_("AttributeModifiers");
        }
    }
    
    /**
     * 获取实际攻击伤害（累加制：基础值 + 升级等级）
     * 基础伤害7.0，升级每级+1.0
     * 等级0: 7.0
     * 等级1: 8.0
     * 等级2: 9.0
     * 等级3: 10.0
     * 等级4: 11.0
     */
    public static double getRealAttackDamage(ItemStack stack) {
        int upgradeLevel = getUpgradeLevel(stack);
        return 7.0 + (1.0 * upgradeLevel); // 基础7.0 + 每级1.0
    }
    
    /**
     * 重写挖掘速度计算
     * 通过重写getDestroySpeed方法而不是使用属性修饰符
     * 挖掘速度计算 = 基础8.0 + 升级倍率1.0
     * 等级0: 原本的挖掘速度
     * 等级1: 9.0 (8.0 + 1.0)
     * 等级2: 10.0 (8.0 + 2.0)
     * 等级3: 11.0 (8.0 + 3.0)
     * 等级4: 12.0 (8.0 + 4.0)
     */
    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        float baseSpeed = super.m_8102_(stack, state);
        int level = getUpgradeLevel(stack);
        
        // Level 0 keeps the parent's speed, and so does any block this shovel is not the correct
        // tool for, at every level; otherwise the speed is fixed at 8 + level regardless of tier,
        // e.g. level 3 gives 11.0.
        if (level > 0 && isCorrectToolForDrops(stack, state)) {
            return 8.0f + (1.0f * level); // 基础8.0 + 每级1.0倍率
        }
        
        return baseSpeed;
    }
}
