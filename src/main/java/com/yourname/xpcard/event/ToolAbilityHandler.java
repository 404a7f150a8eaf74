/*
 * Gives a chance of one extra crop item when a block is broken while holding an upgraded
 * FallenHoe. The event bus calls onBlockBreak for every block break, and hoe breaks go on to
 * handleHoeHarvest. That method reads the hoe's level and multiplier from FallenHoe, checks the
 * block with isCrop, rolls the shared Random, and spawns the item chosen by getCropDrop. The extra
 * item is spawned as a separate entity; the event itself is left unchanged.
 */
package com.yourname.xpcard.event;

import com.yourname.xpcard.item.FallenHoe;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AttachedStemBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "xpcard")
public class ToolAbilityHandler {

    /**
     * One Random is shared by every break event and is used only for the bonus roll.
     */
    private static final Random random = new Random();

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        // A break event can arrive without a player, and then there is no held item to inspect.
        if (player == null) return;

        ItemStack mainHandItem = player.m_21205_();

        // Only the item type of the stack from m_21205_ is checked; any other tool ends handling
        // here.
        if (mainHandItem.m_41720_() instanceof FallenHoe) {
            handleHoeHarvest(event, mainHandItem, player);
        }
    }

    private static void handleHoeHarvest(BlockEvent.BreakEvent event, ItemStack hoe, Player player) {
        int level = FallenHoe.getUpgradeLevel(hoe);
        // Level 0 also covers a hoe with no UpgradeLevel tag, because getUpgradeLevel returns 0 in
        // that case.
        if (level == 0) return; // 没有升级的锄头不翻倍

        // The event's level is cast to Level because a Level is needed to construct and add the
        // ItemEntity.
        Level world = (Level) event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = event.getState();

        if (isCrop(state)) {
            // The extra drop chance is bonus minus 1.0, which is 0.25 per level. Level 1 gives
            // 1.25, so 25%. Level 4 gives 2.0, so the roll always succeeds, because nextDouble
            // stays below 1.0.
            double bonus = FallenHoe.getHarvestBonus(level);

            // 如果事件未取消且随机数小于加成
            if (!event.isCanceled() && random.nextDouble() < (bonus - 1.0)) {
                ItemStack extraDrop = getCropDrop(state);
                // The stack is checked for emptiness so an empty item entity is never spawned.
                if (!extraDrop.m_41619_()) {
                    // The extra item appears at the centre of the broken block, offset by 0.5 on
                    // each axis.
                    world.m_7967_(
                            new ItemEntity(world,
                                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, extraDrop)
                    );
                }
            }
        }
    }

    /**
     * Decides whether a block is a crop in three steps: its class (crop or either kind of stem),
     * then a fixed list of blocks, then a substring match on the lower-cased m_7705_ string. Any
     * block whose string contains crop, plant, berry or seed counts, so unlisted blocks can still
     * qualify.
     */
    private static boolean isCrop(BlockState state) {
        Block block = state.m_60734_();

        // 原版农作物
        if (block instanceof CropBlock) return true;
        if (block instanceof StemBlock) return true;
        if (block instanceof AttachedStemBlock) return true;

        if (state.m_60713_(Blocks.f_50092_) ||
                state.m_60713_(Blocks.f_50249_) ||
                state.m_60713_(Blocks.f_50250_) ||
                state.m_60713_(Blocks.f_50444_) ||
                state.m_60713_(Blocks.f_50186_) ||
                state.m_60713_(Blocks.f_50133_) ||
                state.m_60713_(Blocks.f_50190_) ||
                state.m_60713_(Blocks.f_50189_) ||
                state.m_60713_(Blocks.f_50262_) ||
                state.m_60713_(Blocks.f_50200_) ||
                state.m_60713_(Blocks.f_50685_)) return true;

        // 根据方块名称判断其他农作物
        String blockName = block.m_7705_().toLowerCase();
        return blockName.contains("crop") || blockName.contains("plant") || blockName.contains("berry")
                || blockName.contains("seed");
    }

    /**
     * Picks one item for the bonus, checking in order. Crop blocks choose by m_52307_, stems and
     * attached stems map to fixed items, and four single blocks map directly. The berry bush gives
     * its item only at age 2 or above. Anything left unmatched, including crop blocks outside the
     * four listed, falls through to the final default stack.
     */
    private static ItemStack getCropDrop(BlockState state) {
        Block block = state.m_60734_();

        // 原版农作物掉落物处理
        if (block instanceof CropBlock crop) {
            if (crop.m_52307_(state)) {
                if (block == Blocks.f_50092_) return new ItemStack(Items.f_42405_);
                if (block == Blocks.f_50249_) return new ItemStack(Items.f_42619_);
                if (block == Blocks.f_50250_) return new ItemStack(Items.f_42620_);
                if (block == Blocks.f_50444_) return new ItemStack(Items.f_42732_);
            } else {
                // 未成熟时只掉种子
                if (block == Blocks.f_50092_) return new ItemStack(Items.f_42404_);
                if (block == Blocks.f_50249_) return new ItemStack(Items.f_42619_);
                if (block == Blocks.f_50250_) return new ItemStack(Items.f_42620_);
                if (block == Blocks.f_50444_) return new ItemStack(Items.f_42733_);
            }
        }

        // 茎类作物掉落种子
        if (block instanceof StemBlock) {
            if (block == Blocks.f_50190_) return new ItemStack(Items.f_42578_);
            if (block == Blocks.f_50189_) return new ItemStack(Items.f_42577_);
        }

        // 附着的茎
        if (block instanceof AttachedStemBlock) {
            if (block == Blocks.f_50188_) return new ItemStack(Items.f_42578_);
            if (block == Blocks.f_50187_) return new ItemStack(Items.f_42577_);
        }

        // 其他特殊作物
        if (state.m_60713_(Blocks.f_50186_)) return new ItemStack(Items.f_42575_);
        if (state.m_60713_(Blocks.f_50133_)) return new ItemStack(Items.f_42577_);
        if (state.m_60713_(Blocks.f_50262_)) return new ItemStack(Items.f_42533_);
        if (state.m_60713_(Blocks.f_50200_)) return new ItemStack(Items.f_42588_);

        // 甜浆果处理
        if (state.m_60713_(Blocks.f_50685_) && state.m_61138_(SweetBerryBushBlock.f_57244_)) {
            // The age is read only after m_61138_ confirms the state has that property. An age
            // below 2 falls through to the default.
            int age = state.m_61143_(SweetBerryBushBlock.f_57244_);
            if (age >= 2) return new ItemStack(Items.f_42780_);
        }

        // 默认返回种子
        return new ItemStack(Items.f_42404_);
    }
}
