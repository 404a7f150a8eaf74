/*
 * Rewrites an item stack's tooltip after the base tooltip method has built it. Fallen weapons and
 * tools, and Fallen armor, get different handling. When the stack's upgrade level is above zero,
 * the damage or armor line is replaced with the value computed by the item class or
 * FallenArmorHelper, and an upgrade footer is added. All edits go into the returned list itself,
 * so that list must be mutable.
 */
package com.yourname.xpcard.mixin;

import com.yourname.xpcard.item.FallenArmorHelper;
import com.yourname.xpcard.item.FallenAxe;
import com.yourname.xpcard.item.FallenHoe;
import com.yourname.xpcard.item.FallenPickaxe;
import com.yourname.xpcard.item.FallenShovel;
import com.yourname.xpcard.item.FallenSword;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public class AttributeTooltipMixin {
    
    @SuppressWarnings("null")
    @Inject(
        method = "getTooltipLines",
        at = @At("RETURN")
    )
    private void modifyTooltip(Player player, TooltipFlag flag, CallbackInfoReturnable<List<Component>> cir) {
        // The double cast compiles because this class is not declared as an ItemStack. At runtime,
        // this is the stack whose tooltip is being built.
        ItemStack stack = (ItemStack) (Object) this;
        List<Component> tooltip = cir.getReturnValue();
        if (stack.m_41720_() instanceof FallenSword 
            || stack.m_41720_() instanceof FallenAxe 
            || stack.m_41720_() instanceof FallenPickaxe
            || stack.m_41720_() instanceof FallenShovel
            || stack.m_41720_() instanceof FallenHoe) {
            modifyWeaponTooltip(stack, tooltip);
        }
        // This check is a separate if, not an else. A stack that passed both checks would be
        // edited twice and get two footers.
        if (FallenArmorHelper.isFallenArmor(stack)) {
            modifyArmorTooltip(stack, tooltip);
        }
    }
    
    private void modifyWeaponTooltip(ItemStack stack, List<Component> tooltip) {
        int upgradeLevel = getUpgradeLevel(stack);
        // At level 0 the base tooltip is left exactly as built, with no footer.
        if (upgradeLevel == 0) {
            return;
        }
        double realDamage = getRealWeaponDamage(stack);
        for (int i = 0; i < tooltip.size(); i++) {
            Component line = tooltip.get(i);
            String text = line.getString();
            // Both the Chinese and English labels match, and every matching line is replaced. For
            // example, a realDamage of 8.5 at level 2 gives a red line reading 8.5 followed by a
            // gray level 2 note. String.format uses the default locale, so the decimal separator
            // may differ.
            if (text.contains("攻击伤害") || text.contains("Attack Damage")) {
                tooltip.set(i, Component.m_237113_("§c攻击伤害: " + String.format("%.1f", realDamage) + " §7(等级 " + upgradeLevel + ")"));
            }
        }
        addUpgradeInfo(tooltip, upgradeLevel);
    }
    
    private void modifyArmorTooltip(ItemStack stack, List<Component> tooltip) {
        int upgradeLevel = FallenArmorHelper.getUpgradeLevel(stack);
        if (upgradeLevel == 0) {
            return;
        }
        double realArmor = FallenArmorHelper.getRealArmorValue(stack);
        for (int i = 0; i < tooltip.size(); i++) {
            Component line = tooltip.get(i);
            String text = line.getString();
            // The armor toughness line also names armor; it keeps its own value.
            if ((text.contains("护甲") || text.contains("Armor")) && !text.contains("韧性") && !text.contains("Toughness")) {
                tooltip.set(i, Component.m_237113_("§b护甲: " + String.format("%.1f", realArmor) + " §7(等级 " + upgradeLevel + ")"));
            }
        }
        addUpgradeInfo(tooltip, upgradeLevel);
    }
    
    private void addUpgradeInfo(List<Component> tooltip, int upgradeLevel) {
        // The empty component puts a blank line between the attributes and the footer.
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("§6堕落装备 - 等级 " + upgradeLevel + "/4"));
        // The footer assumes 4 is the highest level. Any level of 4 or more takes the else branch
        // and shows the full-level line.
        if (upgradeLevel < 4) {
            tooltip.add(Component.m_237113_("§7可继续升级"));
        } else {
            tooltip.add(Component.m_237113_("§6★ 已满级 ★"));
        }
    }
    
    /**
     * Checks the same five item classes as modifyTooltip. For any other item it returns 0, which
     * stops the weapon edit early.
     */
    private int getUpgradeLevel(ItemStack stack) {
        if (stack.m_41720_() instanceof FallenSword) {
            return FallenSword.getUpgradeLevel(stack);
        } else if (stack.m_41720_() instanceof FallenAxe) {
            return FallenAxe.getUpgradeLevel(stack);
        } else if (stack.m_41720_() instanceof FallenPickaxe) {
            return FallenPickaxe.getUpgradeLevel(stack);
        } else if (stack.m_41720_() instanceof FallenShovel) {
            return FallenShovel.getUpgradeLevel(stack);
        } else if (stack.m_41720_() instanceof FallenHoe) {
            return FallenHoe.getUpgradeLevel(stack);
        }
        return 0;
    }
    
    /**
     * Follows the same branch order as getUpgradeLevel. The 0 fallback is not reached from
     * modifyWeaponTooltip, because modifyTooltip has already limited calls to these five classes.
     */
    private double getRealWeaponDamage(ItemStack stack) {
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
        return 0;
    }
}
