/*
 * A shovel that keeps a running use counter in the stack's tag and damages the wielder whenever
 * the counter lands on a multiple of the penalty interval. Player hits (m_7579_) and player block
 * breaks (m_6813_) both go through incrementUseCount, which adds SHOVEL_USES_MULTIPLIER, stores
 * the total, and applies damage only when the level's f_46443_ is false. The tooltip reads the
 * same counter to show how far away the next penalty is.
 */
package com.yourname.xpcard.item;

import com.yourname.xpcard.config.WickedConfig;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class WickedShovel extends ShovelItem {

    public WickedShovel(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    /**
     * 读取物品上记录的使用次数
     */
    private int getUseCount(ItemStack stack) {
        // A missing tag or key reads as 0, and reading never creates the tag.
        if (stack.m_41782_() && stack.m_41783_().m_128441_(WickedConfig.USE_COUNT_KEY)) {
            return stack.m_41783_().m_128451_(WickedConfig.USE_COUNT_KEY);
        }
        return 0;
    }

    /**
     * 增加使用次数并检查是否需要触发反噬
     */
    private void incrementUseCount(ItemStack stack, Player player) {
        // The step is the multiplier, not 1, so the penalty fires only when a sum lands exactly on
        // a multiple. With a step of 2 and an interval of 10, counts go 2, 4, … and hit 10 on the
        // fifth use.
        int count = getUseCount(stack) + WickedConfig.SHOVEL_USES_MULTIPLIER;
        CompoundTag tag = stack.m_41784_();
        // The counter is stored before the side check, so it advances on both sides even though
        // damage is applied on only one.
        tag.m_128405_(WickedConfig.USE_COUNT_KEY, count);

        // 每10次使用扣减1颗心（2点生命值）
        if (count % WickedConfig.USES_PER_HEALTH_PENALTY == 0 && !player.m_9236_().f_46443_) {
            player.m_6469_(player.m_269291_().m_269425_(), WickedConfig.HEALTH_PENALTY_AMOUNT); // 扣减2点生命值（1颗心）
            System.out.println("[邪志锹] 使用达到" + count + "次，扣除1.0颗心生命值");
        }
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player) {
            incrementUseCount(stack, player);
        }
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState blockState, BlockPos pos, LivingEntity entity) {
        // Only player breakers advance the counter; block breaks by other entities are ignored.
        if (entity instanceof Player player) {
            incrementUseCount(stack, player);
        }
        return super.m_6813_(stack, level, blockState, pos, entity);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);

        // 添加灵魂描述
        tooltip.add(Component.m_237113_("§4开山破土！扰乱眼前的秩序吧！"));
        tooltip.add(Component.m_237113_("使用效果: 每10次使用扣除1.0颗心").m_130940_(ChatFormatting.RED));

        int useCount = getUseCount(stack);
        // The result runs from 1 to the interval. With an interval of 10, a count of 2 shows 8 and
        // a count of 10 shows the full 10.
        int untilPenalty = WickedConfig.USES_PER_HEALTH_PENALTY - (useCount % WickedConfig.USES_PER_HEALTH_PENALTY);
        tooltip.add(Component.m_237113_("下次惩罚剩余: " + untilPenalty + "次使用").m_130940_(ChatFormatting.DARK_RED));
    }
}
