/*
 * Checks the tooltip lines of a card, a Glimmer tool and upgraded Fallen gear. Each list is built
 * through Host.tooltip, and upgrade levels are set directly in the stack's UpgradeLevel tag.
 */
package com.yourname.xpcard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class TooltipTest {
    private static ItemStack atLevel(ItemStack stack, int level) {
        stack.m_41784_().m_128405_("UpgradeLevel", level);
        return stack;
    }

    /**
     * The Fallen level footer is the last three lines: a blank line, the level line and a status
     * line.
     */
    private static List<String> last(List<String> lines, int count) {
        return lines.subList(lines.size() - count, lines.size());
    }

    @Test
    void itemsShowTheirOwnLinesAndTheirFlavourLine() {
        assertEquals(List.of("Level 5 Card", "§7储存着5级经验的卡牌", "§7右键使用获得 5 级经验", "§8可堆叠至16个"),
                Host.tooltip(new ItemStack(ModItems.LEVEL_5_CARD.get())));
        assertEquals(List.of("Glimmer Sword", "6 Attack Damage", "1.6 Attack Speed", "§7锐利的光芒，愿为您的伟大事业贡献绵薄之力"),
                Host.tooltip(new ItemStack(ModItems.GLIMMER_SWORD.get())));
    }

    @Test
    void mixinShowsTheRealFiguresOfUpgradedFallenGear() {
        List<String> sword = Host.tooltip(atLevel(new ItemStack(ModItems.FALLEN_SWORD.get()), 2));
        // At level 2 the real damage of 13.0 replaces every line that contains Attack Damage.
        assertTrue(sword.contains("§c攻击伤害: 13.0 §7(等级 2)"), sword::toString);
        assertFalse(sword.stream().anyMatch(line -> line.contains("Attack Damage")), sword::toString);
        assertEquals(List.of("", "§6堕落装备 - 等级 2/4", "§7可继续升级"), last(sword, 3));

        // At level 4 of 4 the status line changes to the max-level line.
        assertEquals(List.of("", "§6堕落装备 - 等级 4/4", "§6★ 已满级 ★"),
                last(Host.tooltip(atLevel(new ItemStack(ModItems.FALLEN_SWORD.get()), 4)), 3));

        // Without an UpgradeLevel tag, the vanilla line with 9 Attack Damage stays and no Fallen
        // footer is added.
        List<String> unchanged = Host.tooltip(new ItemStack(ModItems.FALLEN_SWORD.get()));
        assertTrue(unchanged.contains("9 Attack Damage"), unchanged::toString);
        assertFalse(unchanged.stream().anyMatch(line -> line.startsWith("§6堕落装备")), unchanged::toString);

        List<String> chestplate = Host.tooltip(atLevel(new ItemStack(ModItems.FALLEN_CHESTPLATE.get()), 3));
        // A level 3 chestplate shows 16.0 armor in place of the +10 Armor line.
        assertTrue(chestplate.contains("§b护甲: 16.0 §7(等级 3)"), chestplate::toString);
        assertFalse(chestplate.contains("+10 Armor"), chestplate::toString);
    }
}
