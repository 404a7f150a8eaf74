/*
 * When a block is broken and the level's m_5776_ is false, checks whether the block is in one of
 * three identity lists. For blocks in the common or rare list, it rolls a shared Random against
 * the configured chance and on success spawns one glimmer shard with a small random horizontal
 * push and an upward push of 0.2.
 */
package com.yourname.xpcard.event;

import com.yourname.xpcard.ModItems;
import com.yourname.xpcard.config.XpCardConfig;

import java.util.Random;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "xpcard", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GlimmerDropHandler {

    /**
     * A single instance is seeded once at class load and shared by all breaks.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getLevel().m_5776_()) return;

        BlockState block = event.getState();

        if (isVanillaOre(block)) {
            // The five extra blocks that only isVanillaOre lists fall through to 0.0 here, so they
            // never drop a shard.
            double dropChance = getDropChanceForOre(block);

            // nextDouble returns values in [0, 1), so a chance of 0.0 never drops and 1.0 always
            // does; at 0.15, about 15 breaks in 100 drop a shard.
            if (RANDOM.nextDouble() < dropChance) {
                ItemStack shardStack = new ItemStack(ModItems.GLIMMER_SHARD.get(), 1);
                Vec3 pos = event.getPos().m_252807_();
                // The cast is needed because the ItemEntity constructor takes a Level.
                ItemEntity itemEntity = new ItemEntity((Level)event.getLevel(),
                        pos.f_82479_, pos.f_82480_, pos.f_82481_, shardStack);
                // The horizontal parts lie in [-0.05, 0.05): a roll of 0.7 gives 0.07 - 0.05 =
                // 0.02.
                itemEntity.m_20334_(
                        RANDOM.nextDouble() * 0.1 - 0.05,
                        0.2,
                        RANDOM.nextDouble() * 0.1 - 0.05
                );
                event.getLevel().m_7967_(itemEntity);
            }
        }
    }

    private static double getDropChanceForOre(BlockState block) {
        // The common list is tested first; the two lists name different blocks, so the order does
        // not change the result.
        if (isCommonOre(block)) {
            return XpCardConfig.getCommonOreDropChance();
        } else if (isRareOre(block)) {
            return XpCardConfig.getRareOreDropChance();
        }
        return 0.0;
    }

    private static boolean isCommonOre(BlockState block) {
        // Blocks are registered singletons, so == identity comparison matches every state of the
        // same block.
        return block.m_60734_() == Blocks.f_152505_ ||
                block.m_60734_() == Blocks.f_152506_ ||
                block.m_60734_() == Blocks.f_49996_ ||
                block.m_60734_() == Blocks.f_152468_ ||
                block.m_60734_() == Blocks.f_49997_ ||
                block.m_60734_() == Blocks.f_152469_ ||
                block.m_60734_() == Blocks.f_50331_;
    }

    private static boolean isRareOre(BlockState block) {
        return block.m_60734_() == Blocks.f_49995_ ||
                block.m_60734_() == Blocks.f_152467_ ||
                block.m_60734_() == Blocks.f_50089_ ||
                block.m_60734_() == Blocks.f_152474_ ||
                block.m_60734_() == Blocks.f_50264_ ||
                block.m_60734_() == Blocks.f_152479_ ||
                block.m_60734_() == Blocks.f_50722_;
    }

    private static boolean isVanillaOre(BlockState block) {
        // Short-circuit order means the five extra blocks are only compared when the block is in
        // neither list.
        return isCommonOre(block) || isRareOre(block) ||
                block.m_60734_() == Blocks.f_50173_ ||
                block.m_60734_() == Blocks.f_152473_ ||
                block.m_60734_() == Blocks.f_50059_ ||
                block.m_60734_() == Blocks.f_152472_ ||
                block.m_60734_() == Blocks.f_49998_;
    }
}
