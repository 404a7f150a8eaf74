/*
 * Defines a sword whose upgrade level lives under UpgradeLevel in the stack's tag and is read back
 * by getUpgradeLevel for canUpgrade, the tooltip and getRealAttackDamage. setUpgradeLevel stores a
 * new level and drops any list under AttributeModifiers. In this file the computed damage is only
 * displayed, derived from the level alone.
 */
package com.yourname.xpcard.item;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class FallenSword extends SwordItem {
    
    // Upgrade system - 使用ItemStack tag的UpgradeLevel
    public FallenSword(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        
        int currentLevel = getUpgradeLevel(stack);
        // Level 3, for example, displays 9.0 + 2 × 3 = 15.0.
        double currentDamage = getRealAttackDamage(stack);
        
        tooltip.add(Component.m_237113_("§8更加专注的极致思考带来了什么？势必要灭除眼前所见所有物！"));
        tooltip.add(Component.m_237113_("§7当前等级: §e" + currentLevel + "§7/4"));
        tooltip.add(Component.m_237113_("§7攻击伤害: §c" + String.format("%.1f", currentDamage)));
        // The attack speed line is a fixed 1.6 and does not change with level or with the
        // constructor's speed modifier.
        tooltip.add(Component.m_237113_("§7攻击速度: §6" + String.format("%.1f", 1.6f)));
        
        if (canUpgrade(stack)) {
            tooltip.add(Component.m_237113_("§7铁砧加入§8堕落锻造模板§7即可升级，最多4次"));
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
        // A missing tag or key yields 0, so unupgraded swords start at level 0.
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
        // No clamp is applied, so any int can be stored; canUpgrade only checks whether the stored
        // value is below 4.
        tag.m_128405_("UpgradeLevel", level);
        
        // 清除直接添加的属性修饰符
        clearAttributeModifiers(stack);
    }
    
    /**
     * 清除直接添加的属性修饰符
     */
    private static void clearAttributeModifiers(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        // 9 is the NBT list type id, so only a list-valued AttributeModifiers entry is removed.
        if (tag.m_128425_("AttributeModifiers", 9)) {
            tag.m_128473_("AttributeModifiers");
        }
    }
    
    /**
     * 获取实际攻击伤害（累加制：基础值 + 升级等级）
     * 基础伤害9，升级每级+2
     * 等级0: 9
     * 等级1: 11
     * 等级2: 13
     * 等级3: 15
     * 等级4: 17
     */
    public static double getRealAttackDamage(ItemStack stack) {
        int upgradeLevel = getUpgradeLevel(stack);
        return 9.0 + (2.0 * upgradeLevel); // 基础9.0 + 每级2.0
    }
}
