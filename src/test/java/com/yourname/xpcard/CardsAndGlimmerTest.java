/*
 * Exercises the experience cards, card crafting, the glimmer explosive and the ore shard drops
 * against a server level and player that Host builds fresh for each test. Items are used through a
 * helper that puts a stack in the main hand and calls the item's m_7203_. Crafting and block
 * breaking are driven by posting Forge events on the global event bus, so the mod's subscribers
 * must already be registered when Host loads. Each test sets its config values through
 * Host.setConfig before the code that reads them runs. Results are read back from the level's
 * entity list and sounds, the stack counts and the player's messages.
 */
package com.yourname.xpcard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;

import org.junit.jupiter.api.Test;

class CardsAndGlimmerTest {
    /**
     * JUnit makes a new instance per test method, so every test gets its own level and player.
     * Host.serverLevel passes false, and the tests build their client-side levels with true.
     */
    private final Level level = Host.serverLevel();
    private final Player player = Host.player(level);

    /**
     * Collects the item entities in the level whose stack matches the item by m_150930_. Nothing
     * in this class clears the entity list, so counts within a test are cumulative.
     */
    private static List<ItemEntity> drops(Level level, Item item) {
        return level.entities.stream().filter(e -> e instanceof ItemEntity drop && drop.getItem().m_150930_(item))
                .map(ItemEntity.class::cast).toList();
    }

    /**
     * Returns the very stack it put in the hand, so the caller can read how many the item
     * consumed.
     */
    private ItemStack use(Level level, Player player, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        item.m_7203_(level, player, InteractionHand.MAIN_HAND);
        return stack;
    }

    @Test
    void usingAnExperienceCardGivesItsLevelsOnTheServerOnly() {
        // Using one card from a stack of three adds 5 to f_36078_ and leaves two cards.
        ItemStack stack = use(level, player, ModItems.LEVEL_5_CARD.get(), 3);
        assertEquals(5, player.f_36078_);
        assertEquals(2, stack.getCount());

        // Host.player binds the player to the level it is given, so client.m_9236_() is the
        // client-side level and using the card there changes neither f_36078_ nor the count.
        Player client = Host.player(new Level(true, 0));
        ItemStack held = use(client.m_9236_(), client, ModItems.LEVEL_5_CARD.get(), 3);
        assertEquals(0, client.f_36078_);
        assertEquals(3, held.getCount());
    }

    private ItemStack craft(Item item) {
        ItemStack crafted = new ItemStack(item);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, crafted));
        return crafted;
    }

    @Test
    void craftingCardsStoresTenLevelsOrGivesTheBlankCardBack() {
        // With 12 levels, crafting a ten-level card takes 10 and leaves 2.
        player.f_36078_ = 12;
        craft(ModItems.LEVEL_10_CARD.get());
        assertEquals(2, player.f_36078_);
        assertEquals("Ten levels of experience were stored in the card.", player.messages.get(0).getString());

        // With only 7, the crafted stack is emptied to count 0, f_36078_ stays at 7 and a blank
        // card goes into the first inventory slot. The message at index 1 shows that each craft
        // adds one message.
        player.f_36078_ = 7;
        assertEquals(0, craft(ModItems.LEVEL_10_CARD.get()).getCount());
        assertEquals(7, player.f_36078_);
        assertTrue(player.m_150109_().f_35974_.get(0).m_150930_(ModItems.BLANK_CARD.get()));
        assertEquals("Not enough experience: ten levels are needed. The blank card was given back.",
                player.messages.get(1).getString());

        // Filling every slot leaves the blank card nowhere to go in the inventory, so the test
        // expects it in the level as a dropped entity instead.
        player.m_150109_().f_35974_.replaceAll(slot -> new ItemStack(ModItems.WICKED_WILL.get()));
        craft(ModItems.LEVEL_10_CARD.get());
        assertEquals(1, drops(level, ModItems.BLANK_CARD.get()).size());

        // The 5 and 1 cards are split without touching f_36078_, which stays at 7. Their messages
        // land at indices 3 and 4 because the failed craft with a full inventory took index 2.
        craft(ModItems.LEVEL_5_CARD.get());
        craft(ModItems.LEVEL_1_CARD.get());
        assertEquals(7, player.f_36078_);
        assertEquals("The card was split.", player.messages.get(3).getString());
        assertEquals("The card was split.", player.messages.get(4).getString());
    }

    @Test
    void throwingTheGlimmerExplosiveLaunchesAnExplodingSnowball() {
        // Block damage off and a head drop rate of 1.0 make the outcome fixed: the block must
        // survive and the skeleton's drop must appear.
        Host.setConfig("glimmerExplosivePower", "3.0");
        Host.setConfig("glimmerExplosiveBlockDamage", "false");
        Host.setConfig("glimmerExplosiveHeadDropRate", "1.0");
        // In survival, throwing one explosive from 16 leaves 15, adds one to the item's stat and
        // plays a sound before the snowball exists. The snowball is owned by the player and
        // carries the explosive stack.
        ItemStack stack = use(level, player, ModItems.GLIMMER_EXPLOSIVE.get(), 16);
        assertEquals(15, stack.getCount());
        assertEquals(1, player.stats.get(Stats.f_12982_.m_12902_(ModItems.GLIMMER_EXPLOSIVE.get())));
        assertSame(SoundEvents.f_12473_, level.sounds.get(0).sound());
        Snowball snowball = (Snowball) level.entities.stream().filter(e -> e instanceof Snowball).findFirst().orElseThrow();
        assertSame(player, snowball.getOwner());
        assertTrue(snowball.getItem().m_150930_(ModItems.GLIMMER_EXPLOSIVE.get()));

        // The block, a plain mob and a wither skeleton with 5 health all sit at the point the
        // snowball will hit.
        BlockPos wall = new BlockPos(10, 64, 10);
        level.setBlock(wall, Blocks.f_152505_.defaultBlockState());
        LivingEntity mob = new LivingEntity(level);
        mob.setPos(10.5, 64.5, 10.5);
        WitherSkeleton skeleton = new WitherSkeleton(level);
        skeleton.setPos(10.5, 64.5, 10.5);
        skeleton.m_21153_(5.0F);
        level.m_7967_(mob);
        level.m_7967_(skeleton);
        snowball.hit(new HitResult(new Vec3(10.5, 64.5, 10.5)));

        // A fresh LivingEntity starts at 20 health, so a power 3.0 blast at its own position takes
        // 12.
        assertEquals(8.0F, mob.m_21223_(), 1e-4);
        // With block damage off the block is unchanged. The second recorded sound comes from the
        // block source, and the snowball is tagged isGlimmerExplosive and removed.
        assertSame(Blocks.f_152505_, level.m_8055_(wall).m_60734_());
        assertEquals(SoundSource.BLOCKS, level.sounds.get(1).source());
        assertSame(SoundEvents.f_11913_, level.sounds.get(1).sound());
        assertTrue(snowball.getPersistentData().m_128471_("isGlimmerExplosive"));
        assertTrue(snowball.isRemoved());
        // At rate 1.0, the skeleton killed by the blast drops exactly one Items.f_42679_.
        assertEquals(1, drops(level, Items.f_42679_).size());
    }

    @Test
    void explosiveBlockDamageSkullRateAndCreativeUseFollowTheConfig() {
        Host.setConfig("glimmerExplosivePower", "5.0");
        Host.setConfig("glimmerExplosiveBlockDamage", "true");
        Host.setConfig("glimmerExplosiveHeadDropRate", "0.0");
        List<String> tooltip = Host.tooltip(new ItemStack(ModItems.GLIMMER_EXPLOSIVE.get()));
        // The tooltip shows the current config, power 5.0 and block damage on, so it is built from
        // the config when the tooltip is requested.
        assertTrue(tooltip.contains("§7爆炸威力: §e5.0") && tooltip.contains("§7破坏方块: §a是"), tooltip::toString);

        // With f_35937_ set on m_150110_(), a throw leaves the stack at 16, which is the
        // creative-use case in the test name.
        player.m_150110_().f_35937_ = true;
        assertEquals(16, use(level, player, ModItems.GLIMMER_EXPLOSIVE.get(), 16).getCount());
        // Block damage is on here, so the block at the impact point becomes air. The snowball is
        // the level's first entity because it was spawned before the skeleton.
        BlockPos wall = new BlockPos(0, 60, 0);
        level.setBlock(wall, Blocks.f_152505_.defaultBlockState());
        WitherSkeleton skeleton = new WitherSkeleton(level);
        skeleton.setPos(0.5, 60.5, 0.5);
        skeleton.m_21153_(5.0F);
        level.m_7967_(skeleton);
        ((Snowball) level.entities.get(0)).hit(new HitResult(new Vec3(0.5, 60.5, 0.5)));
        assertSame(Blocks.AIR, level.m_8055_(wall).m_60734_());
        assertTrue(skeleton.isDead());
        // At rate 0.0, the skeleton killed by the blast drops nothing.
        assertTrue(drops(level, Items.f_42679_).isEmpty());

        // Even at rate 1.0, a skeleton killed by a plain player attack drops no Items.f_42679_, so
        // the drop comes only from the explosive.
        Host.setConfig("glimmerExplosiveHeadDropRate", "1.0");
        WitherSkeleton hit = new WitherSkeleton(level);
        hit.m_6469_(level.m_269111_().playerAttack(player), 100.0F);
        assertTrue(hit.isDead());
        assertTrue(drops(level, Items.f_42679_).isEmpty());
    }

    /**
     * Each break comes from a new player at a fixed position. The result includes shards dropped
     * by earlier calls in the same level.
     */
    private List<ItemEntity> breakBlock(Level level, Block block) {
        BlockPos pos = new BlockPos(3, 12, -4);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, block.defaultBlockState(), Host.player(level)));
        return drops(level, ModItems.GLIMMER_SHARD.get());
    }

    @Test
    void oresDropGlimmerShardsByTheirConfiguredChance() {
        // With common chance 1.0 the shard appears at the block's centre, each coordinate plus 0.5
        // (3, 12, -4 becomes 3.5, 12.5, -3.5), with an upward motion of 0.2.
        Host.setConfig("commonOreDropChance", "1.0");
        Host.setConfig("rareOreDropChance", "0.0");
        ItemEntity shard = breakBlock(level, Blocks.f_152505_).get(0);
        assertEquals(3.5, shard.m_20185_());
        assertEquals(12.5, shard.m_20186_());
        assertEquals(-3.5, shard.m_20189_());
        assertEquals(0.2, shard.getDeltaMovement().f_82480_);
        // At rare chance 0.0, f_49995_ adds nothing, so the count stays at the single earlier
        // shard.
        assertEquals(1, breakBlock(level, Blocks.f_49995_).size());

        Host.setConfig("rareOreDropChance", "1.0");
        // At rare chance 1.0, f_49995_ adds one shard for a total of 2. The count stays at 2 after
        // f_50173_ and f_50092_, so neither adds a shard.
        assertEquals(2, breakBlock(level, Blocks.f_49995_).size());
        assertEquals(2, breakBlock(level, Blocks.f_50173_).size());
        assertEquals(2, breakBlock(level, Blocks.f_50092_).size());
        // A break in a client-side level drops nothing.
        assertTrue(breakBlock(new Level(true, 0), Blocks.f_152505_).isEmpty());
    }
}
