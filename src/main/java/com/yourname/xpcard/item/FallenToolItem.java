/*
 * Holds static helpers for an upgrade level stored under UpgradeLevel in a stack's tag, plus
 * routines that edit a list of NBT compounds under AttributeModifiers on the same tag.
 * setUpgradeLevel writes the level, then removes the entries that carry either of the two fixed
 * modifier UUIDs. After that, modifiers added through addAttributeModifier start from a list
 * without them. addAttributeModifier replaces entries by Name, while removeAttributeModifiers
 * matches them by UUID.
 */
package com.yourname.xpcard.item;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FallenToolItem {
    
    // UUID for attribute modifiers
    protected static final UUID ATTACK_DAMAGE_BONUS_ID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567895");
    /**
     * The fixed ids let removeAttributeModifiers find the damage and speed bonus entries again on
     * any later call.
     */
    protected static final UUID ATTACK_SPEED_BONUS_ID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567896");
    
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
        tag.m_128405_("UpgradeLevel", level);
        
        // 清除旧的属性修饰符
        removeAttributeModifiers(stack, ATTACK_DAMAGE_BONUS_ID);
        removeAttributeModifiers(stack, ATTACK_SPEED_BONUS_ID);
    }
    
    /**
     * 添加属性修饰符
     */
    protected static void addAttributeModifier(ItemStack stack, Attribute attribute, UUID modifierId, String modifierName, double amount, String slot) {
        CompoundTag tag = stack.m_41784_();
        // Creates an empty list when the key is absent or holds another type, so the read below
        // finds a list.
        if (!tag.m_128425_("AttributeModifiers", 9)) {
            tag.m_128365_("AttributeModifiers", new ListTag());
        }
        
        // Type 10 asks for compound elements, matching the entries built below.
        ListTag modifiers = tag.m_128437_("AttributeModifiers", 10);
        
        // 移除旧的同名修饰符
        for (int i = modifiers.size() - 1; i >= 0; i--) {
            CompoundTag modifierTag = modifiers.m_128728_(i);
            if (modifierName.equals(modifierTag.m_128461_("Name"))) {
                modifiers.remove(i);
            }
        }
        
        // 添加新的修饰符
        CompoundTag modifierTag = new CompoundTag();
        modifierTag.m_128359_("AttributeName", getAttributeName(attribute));
        modifierTag.m_128359_("Name", modifierName);
        modifierTag.m_128347_("Amount", amount);
        modifierTag.m_128405_("Operation", 0); // ADDITION
        modifierTag.m_128362_("UUID", modifierId);
        modifierTag.m_128359_("Slot", slot);
        
        // Appended after the same-named entries are gone, leaving one entry per Name.
        modifiers.add(modifierTag);
    }
    
    /**
     * 移除属性修饰符
     */
    protected static void removeAttributeModifiers(ItemStack stack, UUID modifierId) {
        CompoundTag tag = stack.m_41784_();
        // Does nothing when no list exists, so calling it on a stack without modifiers changes
        // nothing.
        if (tag.m_128425_("AttributeModifiers", 9)) {
            ListTag modifiers = tag.m_128437_("AttributeModifiers", 10);
            for (int i = modifiers.size() - 1; i >= 0; i--) {
                CompoundTag modifierTag = modifiers.m_128728_(i);
                if (modifierId.equals(modifierTag.m_128342_("UUID"))) {
                    modifiers.remove(i);
                }
            }
        }
    }
    
    /**
     * 获取属性名称
     */
    protected static String getAttributeName(Attribute attribute) {
        ResourceLocation location = ForgeRegistries.ATTRIBUTES.getKey(attribute);
        // An attribute missing from the registry yields the literal "unknown" rather than null, so
        // AttributeName is never written as null.
        return location != null ? location.toString() : "unknown";
    }
}
