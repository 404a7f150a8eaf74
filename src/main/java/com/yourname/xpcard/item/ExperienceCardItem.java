/*
 * Turns itself into experience levels when used; each card type is its own instance with a level
 * count fixed at construction. One use grants those levels and consumes one card, and the tooltip
 * states the count.
 */
package com.yourname.xpcard.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ExperienceCardItem extends Item {
    /**
     * This is the number of levels granted per use, and it never changes after construction.
     */
    private final int storedLevels;

    public ExperienceCardItem(int levels) {
        // Sets the stack limit to 16, which the last tooltip line repeats.
        super(new Properties().m_41487_(16));
        this.storedLevels = levels;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // The grant and the shrink run only where m_5776_ is false, so they happen once per use
        // rather than on every side that handles it.
        if (!level.m_5776_()) {
            player.m_6749_(this.storedLevels);
            stack.m_41774_(1);
        }

        // The m_5776_ value is passed as the flag, so the two sides report different results for
        // the same use.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);

        // Cases 1, 5 and 10 produce the same text that the default branch builds from
        // storedLevels.
        switch (this.storedLevels) {
            case 1:
                tooltipComponents.add(Component.m_237113_("§7储存着1级经验的卡牌"));
                break;
            case 5:
                tooltipComponents.add(Component.m_237113_("§7储存着5级经验的卡牌"));
                break;
            case 10:
                tooltipComponents.add(Component.m_237113_("§7储存着10级经验的卡牌"));
                break;
            default:
                tooltipComponents.add(Component.m_237113_("§7储存着" + this.storedLevels + "级经验的卡牌"));
                break;
        }

        tooltipComponents.add(Component.m_237113_("§7右键使用获得 " + this.storedLevels + " 级经验"));
        tooltipComponents.add(Component.m_237113_("§8可堆叠至16个"));
    }
}
