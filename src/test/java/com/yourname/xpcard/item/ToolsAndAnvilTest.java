/*
 * Covers the Wicked tools' health cost, anvil upgrades of Fallen gear and the Glimmer ingot
 * repair, the FallenToolItem tag helpers, the mining speed of upgraded Fallen tools, the Fallen
 * Hoe's extra crop drop and CustomExplosion's damage source. Tool actions are driven by posting
 * Forge events on the global bus or by calling the item's m_7579_ and m_6813_ directly. Some
 * health costs only land after level.m_7654_().runPendingTasks(), so assertions made before and
 * after that call differ. The state under test lives in stack tags such as UpgradeLevel,
 * TotalDurabilityUsed, LastWickedDamage and WickedUseCount.
 */
package com.yourname.xpcard.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.xpcard.Host;
import com.yourname.xpcard.ModItems;
import com.yourname.xpcard.entity.CustomExplosion;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class ToolsAndAnvilTest {
    private final Level level = Host.serverLevel();
    private final Player player = Host.player(level);
    private final BlockPos pos = new BlockPos(1, 2, 3);

    /** A wicked tool lying at the damage, picked up by the player as the game does, held, then worn to wear. */
    private ItemStack pickUpAndWear(Item tool, int damage, int wear) {
        // The damage is set before the pickup and the wear after it, so the cost tests depend on
        // the change between the two values.
        ItemStack lying = new ItemStack(tool);
        lying.m_41721_(damage);
        // Touching the item entity through m_6123_ puts the stack into the first inventory slot.
        // The next line empties that slot and moves the same stack to the main hand.
        new ItemEntity(level, 0, 0, 0, lying).m_6123_(player);
        ItemStack stack = player.m_150109_().f_35974_.set(0, ItemStack.EMPTY);
        player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        stack.m_41721_(wear);
        return stack;
    }

    private void breakBlock(BlockState state) {
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player));
    }

    @Test
    void wickedToolsCostHealthForEveryTenPointsOfWear() {
        // Wear going from 50 to 51 is under ten points, so no health is lost even after the
        // pending tasks run.
        pickUpAndWear(ModItems.WICKED_PICKAXE.get(), 50, 51);
        breakBlock(Blocks.f_152505_.defaultBlockState());
        level.m_7654_().runPendingTasks();
        assertEquals(20.0F, player.m_21223_());

        // Wear from 0 to 12 costs 2 health. The cost is not applied during the break event, only
        // when the pending tasks run. The stack then holds 2 in TotalDurabilityUsed and 12 in
        // LastWickedDamage.
        ItemStack pickaxe = pickUpAndWear(ModItems.WICKED_PICKAXE.get(), 0, 12);
        breakBlock(Blocks.f_152505_.defaultBlockState());
        assertEquals(20.0F, player.m_21223_());
        level.m_7654_().runPendingTasks();
        assertEquals(18.0F, player.m_21223_());
        assertEquals(List.of("§c邪志工具反噬！扣除1颗心生命值"), Host.strings(player.actionBarMessages));
        assertEquals(2, pickaxe.m_41783_().m_128451_("TotalDurabilityUsed"));
        assertEquals(12, pickaxe.m_41783_().m_128451_("LastWickedDamage"));

        // The sword worn from 0 to 10 costs 2 more, to 16, on a hit, without any pending tasks
        // being run.
        pickUpAndWear(ModItems.WICKED_SWORD.get(), 0, 10);
        new LivingEntity(level).m_6469_(level.m_269111_().playerAttack(player), 5.0F);
        assertEquals(16.0F, player.m_21223_());

        // The shovel at wear 9 costs nothing. The axe's right click records 0 in
        // TotalDurabilityUsed, so health is still 16 once the tasks run.
        pickUpAndWear(ModItems.WICKED_SHOVEL.get(), 0, 9);
        breakBlock(Blocks.f_152505_.defaultBlockState());
        ItemStack axe = pickUpAndWear(ModItems.WICKED_AXE.get(), 0, 12);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos));
        assertEquals(0, axe.m_41783_().m_128451_("TotalDurabilityUsed"));
        level.m_7654_().runPendingTasks();
        assertEquals(16.0F, player.m_21223_());

        // The hoe's right click and the shovel's left click, each at wear 10, take 4 between them
        // and leave 12.
        pickUpAndWear(ModItems.WICKED_HOE.get(), 0, 10);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos));
        pickUpAndWear(ModItems.WICKED_SHOVEL.get(), 0, 10);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos));
        level.m_7654_().runPendingTasks();
        assertEquals(12.0F, player.m_21223_());
    }

    @Test
    void wickedToolsCostHealthByUse() {
        // Four hits leave 2 to go on the axe's count, and one mined block brings WickedUseCount to
        // 10, so each of these uses adds 2. Reaching 10 costs 2 health.
        ItemStack axe = new ItemStack(ModItems.WICKED_AXE.get());
        LivingEntity target = new LivingEntity(level);
        for (int use = 1; use <= 4; use++) axe.m_41720_().m_7579_(axe, target, player);
        assertEquals(20.0F, player.m_21223_());
        assertTrue(Host.tooltip(axe).contains("下次惩罚剩余: 2计数"));
        axe.m_41720_().m_6813_(axe, level, Blocks.f_152505_.defaultBlockState(), pos, player);
        assertEquals(18.0F, player.m_21223_());
        assertEquals(10, axe.m_41783_().m_128451_("WickedUseCount"));

        // Nine mined blocks leave 1 use to go on the pickaxe, so each block adds 1. The hit that
        // follows reaches the penalty and takes health to 16.
        ItemStack pickaxe = new ItemStack(ModItems.WICKED_PICKAXE.get());
        for (int use = 1; use <= 9; use++) pickaxe.m_41720_().m_6813_(pickaxe, level, Blocks.f_152505_.defaultBlockState(), pos, player);
        assertTrue(Host.tooltip(pickaxe).contains("下次惩罚剩余: 1次使用"));
        pickaxe.m_41720_().m_7579_(pickaxe, target, player);
        assertEquals(16.0F, player.m_21223_());

        // Ten hits by a player in a client-side level cost nothing.
        Player client = Host.player(new Level(true, 0));
        ItemStack hoe = new ItemStack(ModItems.WICKED_HOE.get());
        for (int use = 1; use <= 10; use++) hoe.m_41720_().m_7579_(hoe, target, client);
        assertEquals(20.0F, client.m_21223_());
    }

    /**
     * The event is returned so the output, the cost and the material cost can all be read.
     */
    private static AnvilUpdateEvent anvil(ItemStack left, Item right) {
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, new ItemStack(right));
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    @Test
    void fallenGearIsUpgradedInTheAnvilUpToLevelFour() {
        // One Fallen smithing template on an unupgraded sword gives an output named with +1,
        // costing 1 and using 1 template.
        AnvilUpdateEvent first = anvil(new ItemStack(ModItems.FALLEN_SWORD.get()), ModItems.FALLEN_SMITHING_TEMPLATE.get());
        assertEquals("Fallen Sword +1", first.getOutput().m_41786_().getString());
        assertEquals(1, first.getCost());
        assertEquals(1, first.getMaterialCost());
        // Feeding that output back in gives +2, so the new level comes from the left stack's tag
        // and not from zero.
        ItemStack second = anvil(first.getOutput(), ModItems.FALLEN_SMITHING_TEMPLATE.get()).getOutput();
        assertEquals("Fallen Sword +2", second.m_41786_().getString());
        assertEquals(2, FallenSword.getUpgradeLevel(second));

        // Every other Fallen tool and armor piece also ends with UpgradeLevel 1 and a name ending
        // in +1.
        for (RegistryObject<Item> item : List.of(ModItems.FALLEN_PICKAXE, ModItems.FALLEN_AXE, ModItems.FALLEN_SHOVEL,
                ModItems.FALLEN_HOE, ModItems.FALLEN_HELMET, ModItems.FALLEN_CHESTPLATE, ModItems.FALLEN_LEGGINGS, ModItems.FALLEN_BOOTS)) {
            ItemStack output = anvil(new ItemStack(item.get()), ModItems.FALLEN_SMITHING_TEMPLATE.get()).getOutput();
            assertEquals(1, output.m_41783_().m_128451_("UpgradeLevel"), item.getId().toString());
            assertTrue(output.m_41786_().getString().endsWith(" +1"), item.getId().toString());
        }

        // Upgrading a chestplate from 2 to 3 gives 16.0 real armor, the same figure its tooltip
        // shows.
        ItemStack chestplate = new ItemStack(ModItems.FALLEN_CHESTPLATE.get());
        FallenArmorHelper.setUpgradeLevel(chestplate, 2);
        ItemStack third = anvil(chestplate, ModItems.FALLEN_SMITHING_TEMPLATE.get()).getOutput();
        assertEquals(16.0, FallenArmorHelper.getRealArmorValue(third));

        // A sword already at 4 gets an empty output, and so does a sword paired with a Glimmer
        // ingot instead of the template.
        ItemStack maxed = new ItemStack(ModItems.FALLEN_SWORD.get());
        FallenSword.setUpgradeLevel(maxed, 4);
        assertTrue(anvil(maxed, ModItems.FALLEN_SMITHING_TEMPLATE.get()).getOutput().m_41619_());
        assertTrue(anvil(new ItemStack(ModItems.FALLEN_SWORD.get()), ModItems.GLIMMER_INGOT.get()).getOutput().m_41619_());
    }

    @Test
    void fallenToolItemHelpersKeepTheLevelAndDropTheBonusModifiers() {
        ItemStack stack = new ItemStack(ModItems.GLIMMER_SWORD.get());
        // Four calls leave three entries because the second call with the same id replaces the
        // first. The first entry keeps the later amount of 2.0.
        FallenToolItem.addAttributeModifier(stack, Attributes.f_22276_, FallenToolItem.ATTACK_DAMAGE_BONUS_ID, "bonus_damage", 1.0, "mainhand");
        FallenToolItem.addAttributeModifier(stack, Attributes.f_22276_, FallenToolItem.ATTACK_DAMAGE_BONUS_ID, "bonus_damage", 2.0, "mainhand");
        FallenToolItem.addAttributeModifier(stack, Attributes.f_22284_, FallenToolItem.ATTACK_SPEED_BONUS_ID, "bonus_speed", 0.5, "mainhand");
        FallenToolItem.addAttributeModifier(stack, Attributes.f_22284_, UUID.randomUUID(), "other", 3.0, "mainhand");
        CompoundTag first = stack.m_41783_().m_128437_("AttributeModifiers", 10).m_128728_(0);
        assertEquals(3, stack.m_41783_().m_128437_("AttributeModifiers", 10).size());
        assertEquals("minecraft:max_health", first.m_128461_("AttributeName"));
        assertEquals(2.0, first.m_128459_("Amount"));

        // canUpgrade is true below level 4 and false at 4. Setting 4 removes both bonus-id entries
        // and keeps only the entry named other.
        assertTrue(FallenToolItem.canUpgrade(stack));
        FallenToolItem.setUpgradeLevel(stack, 4);
        assertEquals(4, FallenToolItem.getUpgradeLevel(stack));
        assertFalse(FallenToolItem.canUpgrade(stack));
        assertEquals("other", stack.m_41783_().m_128437_("AttributeModifiers", 10).m_128728_(0).m_128461_("Name"));
        assertEquals(1, stack.m_41783_().m_128437_("AttributeModifiers", 10).size());
    }

    @Test
    void glimmerGearIsRepairedByAQuarterWithAGlimmerIngot() {
        ItemStack sword = new ItemStack(ModItems.GLIMMER_SWORD.get());
        // With 300 damage, one Glimmer ingot lowers the damage by m_41776_() / 4 in integer
        // division. The input keeps its 300, so the output is a separate stack.
        sword.m_41721_(300);
        AnvilUpdateEvent repair = anvil(sword, ModItems.GLIMMER_INGOT.get());
        assertEquals(300 - sword.m_41776_() / 4, repair.getOutput().m_41773_());
        assertEquals(300, sword.m_41773_());
        assertEquals(1, repair.getCost());
        assertEquals(1, repair.getMaterialCost());

        ItemStack helmet = new ItemStack(ModItems.RADIANT_HELMET.get());
        // A helmet with only 10 damage is repaired to 0 and no lower. The cost is 1 for Glimmer, 2
        // for Radiant and 3 for Luminous, following the order of GlimmerToolset's tiers.
        helmet.m_41721_(10);
        AnvilUpdateEvent radiant = anvil(helmet, ModItems.GLIMMER_INGOT.get());
        assertEquals(0, radiant.getOutput().m_41773_());
        assertEquals(2, radiant.getCost());
        ItemStack hoe = new ItemStack(ModItems.LUMINOUS_HOE.get());
        hoe.m_41721_(1);
        assertEquals(3, anvil(hoe, ModItems.GLIMMER_INGOT.get()).getCost());

        // An Inspiration ingot does not repair Glimmer gear, so the output is empty and the cost
        // is 0.
        AnvilUpdateEvent other = anvil(sword, ModItems.INSPIRATION_INGOT.get());
        assertTrue(other.getOutput().m_41619_());
        assertEquals(0, other.getCost());
    }

    @Test
    void upgradedFallenToolsMineTheirBlocksAtEightPlusTheirLevel() {
        ItemStack pickaxe = new ItemStack(ModItems.FALLEN_PICKAXE.get());
        BlockState ore = Blocks.f_152505_.defaultBlockState();
        // An unupgraded Fallen pickaxe mines at 8.0, the FALLEN tier's speed, and at 10.0 at level
        // 2, which is 8 plus the level. f_50092_ gets 1.0.
        assertEquals(8.0F, pickaxe.m_41720_().m_8102_(pickaxe, ore));
        FallenPickaxe.setUpgradeLevel(pickaxe, 2);
        assertEquals(10.0F, pickaxe.m_41720_().m_8102_(pickaxe, ore));
        assertEquals(1.0F, pickaxe.m_41720_().m_8102_(pickaxe, Blocks.f_50092_.defaultBlockState()));

        // The Block helper's second argument is the kind the test matches to each tool. Every tool
        // at level 3 mines its own kind at 8 plus 3, which is 11.0.
        Map.of(ModItems.FALLEN_AXE, "axe", ModItems.FALLEN_SHOVEL, "shovel", ModItems.FALLEN_HOE, "hoe").forEach((item, kind) -> {
            ItemStack tool = new ItemStack(item.get());
            tool.m_41784_().m_128405_("UpgradeLevel", 3);
            assertEquals(11.0F, tool.m_41720_().m_8102_(tool, new Block("block_for_" + kind, kind).defaultBlockState()), kind);
        });
    }

    /**
     * Gives the player a Fallen Hoe at the level and posts a break of the crop, canceled first if
     * asked. It then returns every item entity in the level and clears the list, so each call sees
     * only its own drops.
     */
    private List<ItemEntity> harvest(int hoeLevel, BlockState crop, boolean canceled) {
        ItemStack hoe = new ItemStack(ModItems.FALLEN_HOE.get());
        FallenHoe.setUpgradeLevel(hoe, hoeLevel);
        player.setItemSlot(EquipmentSlot.MAINHAND, hoe);
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, crop, player);
        event.setCanceled(canceled);
        MinecraftForge.EVENT_BUS.post(event);
        List<ItemEntity> drops = level.entities.stream().filter(e -> e instanceof ItemEntity).map(ItemEntity.class::cast).toList();
        level.entities.clear();
        return drops;
    }

    @Test
    void fallenHoeAddsACropDropByItsLevel() {
        BlockState grown = Blocks.f_50092_.defaultBlockState().setValue(CropBlock.AGE, 7);
        // With AGE 7 and a level 4 hoe, one extra Items.f_42405_ drops at the block's centre (1,
        // 2, 3 becomes 1.5, 2.5, 3.5). At level 0 nothing extra drops.
        ItemEntity extra = harvest(4, grown, false).get(0);
        assertSame(Items.f_42405_, extra.getItem().m_41720_());
        assertEquals(List.of(1.5, 2.5, 3.5), List.of(extra.m_20185_(), extra.m_20186_(), extra.m_20189_()));
        assertTrue(harvest(0, grown, false).isEmpty());
        // The default state, without AGE set to 7, drops Items.f_42404_ instead. A canceled break
        // drops nothing, and neither does a pickaxe-kind block.
        assertSame(Items.f_42404_, harvest(4, Blocks.f_50092_.defaultBlockState(), false).get(0).getItem().m_41720_());
        assertTrue(harvest(4, grown, true).isEmpty());
        assertTrue(harvest(4, new Block("stone", "pickaxe").defaultBlockState(), false).isEmpty());
        // Each of these names, built with no kind, still gets an Items.f_42404_ drop.
        for (String name : List.of("blue_berry_bush", "grass_seed", "tall_crop", "potted_plant")) {
            assertSame(Items.f_42404_, harvest(4, new Block(name, null).defaultBlockState(), false).get(0).getItem().m_41720_(), name);
        }
    }

    @Test
    void customExplosionHurtsWithAnExplosionByItsSourceEntity() {
        // The mob is added to the level before the explosion runs.
        LivingEntity mob = new LivingEntity(level);
        level.m_7967_(mob);
        // The damage source has the message id explosion, and both m_7640_ and m_7639_ return the
        // player.
        CustomExplosion explosion = new CustomExplosion(level, player, 0.0, 1.0, 0.0, 3.0F, Explosion.BlockInteraction.KEEP);
        assertSame(player, explosion.getSourceEntity());
        assertEquals("explosion", explosion.getDamageSource().getMsgId());
        assertSame(player, explosion.getDamageSource().m_7640_());
        assertSame(player, explosion.getDamageSource().m_7639_());
        // After m_46061_ and then m_46075_(true), the mob has lost health and its last damage
        // source is the explosion's own source object.
        explosion.m_46061_();
        explosion.m_46075_(true);
        assertTrue(mob.m_21223_() < 20.0F);
        assertSame(explosion.getDamageSource(), mob.getLastDamageSource());
    }
}
