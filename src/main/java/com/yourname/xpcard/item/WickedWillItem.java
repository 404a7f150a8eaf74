/*
 * A sword built on a fixed inline tier, repaired only with the ModItems.WICKED_WILL item, with
 * m_5812_ forced true and three extra tooltip lines.
 */
package com.yourname.xpcard.item;

import com.yourname.xpcard.ModItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class WickedWillItem extends SwordItem {

    /**
     * The anonymous tier returns constants. Its repair ingredient resolves
     * ModItems.WICKED_WILL.get() on each call, so that registry entry must be populated before the
     * ingredient is asked for.
     */
    private static final Tier WICKED_WILL_TIER = new Tier() {
        @Override public int m_6609_() { return 1561; }
        @Override public float m_6624_() { return 8.0F; }
        @Override public float m_6631_() { return 3.0F; }
        @Override public int m_6604_() { return 3; }
        @Override public int m_6601_() { return 12; }
        @Override public Ingredient m_6282_() { return Ingredient.m_43929_(ModItems.WICKED_WILL.get()); }
    };

    public WickedWillItem(Item.Properties properties) {
        // 3 and -2.4F are passed to SwordItem together with the tier above.
        super(WICKED_WILL_TIER, 3, -2.4F, properties);
    }

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repairItem) {
        // The repair check looks only at the repair item and ignores the damaged stack.
        return repairItem.m_150930_(ModItems.WICKED_WILL.get());
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Returns true for every stack, whatever its tag or damage.
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);

        // 添加灵魂描述
        tooltip.add(Component.m_237113_("§4呵呵，更近一步的终极探索...带来的不仅仅是反噬"));
        tooltip.add(Component.m_237113_("§7使用§8邪魔意志§7进行修复"));
        tooltip.add(Component.m_237113_("§7散发着不祥的邪恶气息..."));
    }
}
