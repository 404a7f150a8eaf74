/*
 * On each LivingDamageEvent for a player, recomputes the armor from the equipped stacks and
 * subtracts m_21230_. If more than 20 armor is left, it rescales the amount with a vanilla-style
 * armor and toughness formula and prints the change to standard out. The helper methods match
 * AttributeEventHandler's line for line.
 */
package com.yourname.xpcard.event;

import com.yourname.xpcard.item.FallenArmorHelper;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "xpcard")
public class ArmorDamageHandler {

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        // Only players. LivingDamageEvent carries the amount after the game's own armor step, which
        // leaves out damage that bypasses armor, so only the armor that step did not count applies.
        if (!(event.getEntity() instanceof Player player)) return;
        if (event.getSource().m_269533_(DamageTypeTags.f_268490_)) return;

        // 计算玩家的真实护甲值
        double realArmor = calculateRealArmor(player) - player.m_21230_();
        double realToughness = calculateRealToughness(player);

        // 获取原始伤害
        float damage = event.getAmount();

        // Only above 20 such armor. AttributeEventHandler also reduces this same event at any armor
        // above 0, so such a hit is scaled by both.
        if (realArmor > 20) {
            // 应用原版护甲减伤公式
            float newDamage = calculateVanillaDamageReduction(damage, realArmor, realToughness);
            // Prints once for every rescaled hit.
            System.out.println("[ARMOR SYSTEM] 高护甲减伤: " + damage + " → " + newDamage + " (护甲:" + realArmor + ", 韧性:" + realToughness + ")");
            event.setAmount(newDamage);
        }
    }

    /**
     * 计算玩家真实的护甲值（包括堕落护甲）
     */
    private static double calculateRealArmor(Player player) {
        double total = 0;
        // Fallen pieces are tested first, so each stack is counted at most once: by the helper's
        // value, by m_40404_ for other ArmorItems, or not at all.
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
        for (ItemStack armor : player.m_6168_()) {
            // Toughness has no Fallen case and counts m_40405_ only for ArmorItem stacks.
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
            // With damage 10, armor 28 and toughness 8, the ceiling is min(1.12, 0.8) = 0.8 and
            // the decay is 0.16 / 16 = 0.01. That gives 0.8 - 0.1 = 0.7, which is above the floor
            // of 0.224, so the result is 10 * 0.3 = 3.0.
            float actualReduction = zeroDamageReduction - damage * reductionDecay;
            // At 100 armor or more this floor equals the 0.8 ceiling, so any hit is cut to a
            // fifth.
            float minReduction = (float)Math.min(armor * 0.008f, 0.8f);
            float finalReduction = Math.max(minReduction, Math.min(actualReduction, zeroDamageReduction));
            return damage * (1 - finalReduction);
        } else {
            // 没有韧性时
            float reductionDecay = 0.02f;
            // With damage 10 and armor 28 and no toughness: 0.8 - 0.2 = 0.6, so the result is 4.0.
            float actualReduction = zeroDamageReduction - damage * reductionDecay;
            float minReduction = (float)Math.min(armor * 0.008f, 0.8f);
            float finalReduction = Math.max(minReduction, Math.min(actualReduction, zeroDamageReduction));
            return damage * (1 - finalReduction);
        }
    }
}
