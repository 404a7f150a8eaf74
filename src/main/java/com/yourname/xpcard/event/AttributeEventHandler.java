/*
 * Holds two handlers. onLivingDamage rescales damage taken by players by whatever armor is left
 * after subtracting m_21230_, whenever that is positive. onLivingHurt replaces damage dealt by a
 * player with the real attack value of the Fallen tool in its m_21205_ stack.
 */
package com.yourname.xpcard.event;

import com.yourname.xpcard.item.FallenArmorHelper;
import com.yourname.xpcard.item.FallenAxe;
import com.yourname.xpcard.item.FallenHoe;
import com.yourname.xpcard.item.FallenPickaxe;
import com.yourname.xpcard.item.FallenShovel;
import com.yourname.xpcard.item.FallenSword;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 处理玩家伤害计算
 */
@Mod.EventBusSubscriber(modid = "xpcard")
public class AttributeEventHandler {

    /**
     * 处理玩家受到的伤害，应用护甲减伤
     */
    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        // The game's own armor step has already run on this amount and left out damage that bypasses
        // armor, so only the armor that step did not count (the Fallen upgrade bonus) applies here.
        if (event.getSource().m_269533_(DamageTypeTags.f_268490_)) return;

        // 计算玩家的真实护甲值
        double realArmor = calculateRealArmor(player) - player.m_21230_();
        double realToughness = calculateRealToughness(player);

        // 获取原始伤害
        float damage = event.getAmount();

        // Any positive remainder applies. With 4 left, damage 10 and no toughness, the ceiling is
        // 0.16 and 0.16 - 0.2 = -0.04, so the floor of 0.032 wins and the result is 9.68.
        if (realArmor > 0) {
            // 应用原版护甲减伤公式
            float newDamage = calculateVanillaDamageReduction(damage, realArmor, realToughness);
            event.setAmount(newDamage);
        }
    }

    /**
     * 处理玩家造成的伤害，应用武器的真实攻击力
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Only hits whose source's m_7640_ is a Player are changed.
        if (!(event.getSource().m_7640_() instanceof Player player)) return;

        // 获取玩家主手武器并检查是否是堕落系武器
        ItemStack mainHandItem = player.m_21205_();
        double realDamage = getRealWeaponDamage(mainHandItem);

        // A result of 0 means the stack is not one of the five Fallen classes, so the game's
        // amount stands. Otherwise the whole amount is replaced rather than adjusted.
        if (realDamage > 0) {
            // 设置真实伤害值
            event.setAmount((float) realDamage);
        }
    }

    /**
     * 获取堕落系列武器的真实攻击力
     */
    private static double getRealWeaponDamage(ItemStack stack) {
        // Each branch hands the stack to the matching class's static getRealAttackDamage.
        if (stack.m_41720_() instanceof FallenSword) {
            return FallenSword.getRealAttackDamage(stack);
        } else if (stack.m_41720_() instanceof FallenAxe) {
            return FallenAxe.getRealAttackDamage(stack);
        } else if (stack.m_41720_() instanceof FallenPickaxe) {
            return FallenPickaxe.getRealAttackDamage(stack);
        } else if (stack.m_41720_() instanceof FallenShovel) {
            return FallenShovel.getRealAttackDamage(stack);
        } else if (stack.m_41720_() instanceof FallenHoe) {
            return FallenHoe.getRealAttackDamage(stack);
        }
        return 0; // 不是堕落系武器
    }

    /**
     * 计算玩家真实的护甲值（包括堕落护甲）
     */
    private static double calculateRealArmor(Player player) {
        double total = 0;
        // As in ArmorDamageHandler, each stack adds either its Fallen helper value or its
        // ArmorItem m_40404_, never both.
        for (ItemStack armor : player.m_6168_()) {
            if (FallenArmorHelper.isFallenArmor(armor)) {
                total += FallenArmorHelper.getRealArmorValue(armor);
            } else if (armor.m_41720_() instanceof ArmorItem armorItem) {
                total += armorItem.m_40404_();
            }
        }
        return total;
    }

    /**
     * 计算玩家真实的韧性
     */
    private static double calculateRealToughness(Player player) {
        double total = 0;
        // Toughness comes only from m_40405_ of ArmorItem stacks.
        for (ItemStack armor : player.m_6168_()) {
            if (armor.m_41720_() instanceof ArmorItem armorItem) {
                total += armorItem.m_40405_();
            }
        }
        return total;
    }

    /**
     * 应用原版护甲减伤公式（包括韧性）
     */
    private static float calculateVanillaDamageReduction(float damage, double armor, double toughness) {
        // 原版公式：首先计算基于护甲的减伤比例
        float zeroDamageReduction = (float)Math.min(armor * 0.04f, 0.8f);

        // 如果有韧性，调整公式
        if (toughness > 0) {
            float reductionDecay = 0.16f / (8.0f + (float)toughness);
            // With damage 20 and toughness 2, the decay is 0.16 / 10 = 0.016, so the reduction
            // drops by 0.32 below the armor ceiling before the floor is checked.
            float actualReduction = zeroDamageReduction - damage * reductionDecay;
            // The floor reaches the 0.8 cap at armor 100 and stays there beyond it.
            float minReduction = (float)Math.min(armor * 0.008f, 0.8f);
            float finalReduction = Math.max(minReduction, Math.min(actualReduction, zeroDamageReduction));
            return damage * (1 - finalReduction);
        } else {
            // 没有韧性时
            float reductionDecay = 0.02f;
            // Without toughness, each point of damage lowers the reduction by 0.02, so damage 40
            // takes 0.8 away entirely and leaves only the floor.
            float actualReduction = zeroDamageReduction - damage * reductionDecay;
            float minReduction = (float)Math.min(armor * 0.008f, 0.8f);
            float finalReduction = Math.max(minReduction, Math.min(actualReduction, zeroDamageReduction));
            return damage * (1 - finalReduction);
        }
    }
}
