/*
 * Applies gameplay rules through static Forge game-bus listeners. A single max-health attribute
 * modifier holds the wicked-armor penalty, and it is recomputed on equipment change, login,
 * respawn and dimension change. Kills made while holding WICKED_WILL may drop FALLEN_DESIRE.
 * Wicked-tool use is counted through two NBT integers on the tool, LastWickedDamage and
 * TotalDurabilityUsed, which onItemPickup seeds and handleWickedToolDurabilityPenalty advances,
 * hurting the player each time the total reaches a configured threshold. An anvil pairing a fallen
 * item with FALLEN_SMITHING_TEMPLATE outputs a stack whose upgrade level is one higher and whose
 * name carries the new "+N" suffix.
 */
package com.yourname.xpcard;

import com.yourname.xpcard.config.WickedConfig;
import com.yourname.xpcard.item.FallenArmorHelper;
import com.yourname.xpcard.item.FallenAxe;
import com.yourname.xpcard.item.FallenHoe;
import com.yourname.xpcard.item.FallenPickaxe;
import com.yourname.xpcard.item.FallenShovel;
import com.yourname.xpcard.item.FallenSword;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "xpcard", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEventHandler {

    // 邪志装备生命值惩罚的属性修饰器UUID
    private static final UUID EVIL_ARMOR_HEALTH_PENALTY_ID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");

    // ========== 邪志装备系统 ==========

    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        // Only players get the health penalty; equipment changes on other living entities are
        // ignored.
        if (event.getEntity() instanceof Player player) {
            updateEvilArmorHealthPenalty(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // The same recomputation runs on login, respawn and dimension change as well as on
        // equipment change, so the modifier is rebuilt from the armor actually worn whenever the
        // player entity is set up again.
        updateEvilArmorHealthPenalty(event.getEntity());
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        updateEvilArmorHealthPenalty(event.getEntity());
    }

    @SubscribeEvent
    public static void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        updateEvilArmorHealthPenalty(event.getEntity());
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // 检查死亡原因是否是玩家击杀
        if (event.getSource().m_7639_() instanceof Player player) {
            // Only the killer's held stack is checked; holding WICKED_WILL anywhere else does not
            // count.
            ItemStack mainHandItem = player.m_21205_();

            // 检查玩家是否手持 WICKED_WILL
            if (mainHandItem.m_41720_() == ModItems.WICKED_WILL.get()) {
                // The roll uses the level's own random source: a draw of 0.12 drops one
                // FALLEN_DESIRE at the dead entity, and a draw of 0.30 or more drops nothing.
                Level level = player.m_9236_();

                // 30%几率掉落堕落欲望
                if (level.f_46441_.m_188501_() < 0.30f) {
                    ItemStack fallenDesireStack = new ItemStack(ModItems.FALLEN_DESIRE.get(), 1);

                    // 掉落物品
                    event.getEntity().m_5552_(fallenDesireStack, 1.0F);

                    System.out.println("[XP Card] 堕落欲望已掉落！玩家: " + player.m_7755_().getString());
                }
            }
        }
    }

    // 邪志工具损耗惩罚 - 使用简单的事件监听
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Several events below call the same penalty routine, but it only acts when the tool's
        // damage value has grown since the last record, so one durability change is counted once
        // even if it is seen by more than one event.
        Player player = event.getPlayer();
        ItemStack mainHandItem = player.m_21205_();

        // isWickedTool is evaluated before the level flag, so its debug line prints even when the
        // flag skips the penalty.
        if (isWickedTool(mainHandItem) && !player.m_9236_().f_46443_) {
            System.out.println("[DEBUG] 邪志工具挖掘 detected - 方块: " + event.getState().m_60734_());
            // isAttack is false here, so any health penalty is queued on the level's executor
            // instead of being applied inside the break event.
            handleWickedToolDurabilityPenalty(mainHandItem, player, false);
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Unlike the block handlers there is no level-flag check here, and isAttack is true, so
        // any penalty damage is dealt immediately within the hurt event.
        if (event.getSource().m_7640_() instanceof Player player) {
            ItemStack mainHandItem = player.m_21205_();

            if (isWickedTool(mainHandItem)) {
                System.out.println("[DEBUG] 邪志工具攻击 detected - 伤害事件: " + event.getAmount());
                handleWickedToolDurabilityPenalty(mainHandItem, player, true);
            }
        }
    }

    // 额外的事件监听
    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        Player player = event.getEntity();
        ItemStack mainHandItem = player.m_21205_();

        // A left click may not change durability at all; in that case the penalty routine finds no
        // increase and changes nothing.
        if (isWickedTool(mainHandItem) && !player.m_9236_().f_46443_) {
            System.out.println("[DEBUG] 邪志工具左键点击方块 detected - 方块: " + event.getLevel().m_8055_(event.getPos()).m_60734_());
            handleWickedToolDurabilityPenalty(mainHandItem, player, false);
        }
    }

    @SubscribeEvent
    public static void onItemUse(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        ItemStack mainHandItem = player.m_21205_();

        if (isWickedTool(mainHandItem) && !player.m_9236_().f_46443_) {
            // Right clicks count only for the wicked hoe; other wicked tools held during a right
            // click are ignored.
            if (isWickedHoe(mainHandItem)) {
                System.out.println("[DEBUG] 邪志工具右键使用 detected - 可能是锄头");
                handleWickedToolDurabilityPenalty(mainHandItem, player, false);
            }
        }
    }

    // ========== 堕落装备升级系统 ==========

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        // Every anvil update prints the two input items, including combinations that have nothing
        // to do with fallen gear.
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        // 添加调试信息
        System.out.println("[DEBUG] 铁砧事件触发 - 左: " + left.m_41720_() + ", 右: " + right.m_41720_());

        // 检查左侧是否是堕落装备
        if (isFallenEquipment(left) && right.m_41720_() == ModItems.FALLEN_SMITHING_TEMPLATE.get()) {
            System.out.println("[DEBUG] 检测到堕落装备升级组合");

            // Whether another level is allowed is decided by the item's own class (or
            // FallenArmorHelper for the four armor pieces); when it says no, no output is set and
            // the anvil behaves as it would without this listener.
            if (canUpgradeFallenEquipment(left)) {
                int currentLevel = getFallenUpgradeLevel(left);
                int newLevel = currentLevel + 1;
                // The cost stays at 1 for every step, so upgrading from +4 to +5 costs the same as
                // from +0 to +1.
                int cost = 1;

                System.out.println("[DEBUG] 可以升级: " + currentLevel + " → " + newLevel + ", 消耗: " + cost + " 经验");

                // 创建升级后的物品
                ItemStack result = left.m_41777_();
                // Level and name are written to result, the stack that becomes the anvil output;
                // the level is set before the name so the "+N" suffix matches the stored level.
                setFallenUpgradeLevel(result, newLevel);
                updateItemDisplayName(result, newLevel);

                // 设置输出和消耗
                event.setOutput(result);
                // Sets the anvil's experience cost; the fixed value of 1 does not depend on
                // currentLevel.
                event.setCost(cost);
                event.setMaterialCost(1); // 消耗1个锻造模板

                System.out.println("[堕落装备] 铁砧升级: 等级 " + currentLevel + " → " + newLevel + ", 消耗: " + cost + " 经验");
            }
        }
    }

    // ========== 工具方法 ==========

    /**
     * 更新邪志装备的生命值惩罚
     */
    private static void updateEvilArmorHealthPenalty(Player player) {
        int evilArmorCount = countEvilArmorPieces(player);
        // The penalty scales linearly with the number of worn pieces: if
        // HEALTH_REDUCTION_PER_ARMOR were 2, three pieces give 6, which becomes a modifier of -6
        // added to the base maximum.
        double healthReduction = evilArmorCount * WickedConfig.HEALTH_REDUCTION_PER_ARMOR; // 每件邪志装备减少2点生命值

        // 获取生命值属性实例
        AttributeInstance healthAttribute = player.m_21051_(Attributes.f_22276_);
        // A player without this attribute instance is left untouched, including the health clamp
        // at the end.
        if (healthAttribute == null) {
            return;
        }

        // 安全地移除旧的修饰器和添加新的修饰器
        // 先移除可能存在的相同UUID的修饰器
        healthAttribute.m_22120_(EVIL_ARMOR_HEALTH_PENALTY_ID);

        // With zero pieces nothing is re-added, so the removal by the fixed UUID above is what
        // restores the full maximum; with one or more pieces exactly one modifier with that UUID
        // exists afterwards, so repeated calls never stack penalties.
        if (evilArmorCount > 0) {
            // 添加新的惩罚修饰器
            AttributeModifier penaltyModifier = new AttributeModifier(
                    EVIL_ARMOR_HEALTH_PENALTY_ID,
                    "evil_armor_health_penalty",
                    -healthReduction,
                    AttributeModifier.Operation.ADDITION
            );
            healthAttribute.m_22125_(penaltyModifier);

            System.out.println("[邪志装备] 玩家 " + player.m_7755_().getString() +
                    " 穿戴 " + evilArmorCount + " 件邪志装备，减少 " + healthReduction + " 点生命值");
        } else {
            System.out.println("[邪志装备] 玩家 " + player.m_7755_().getString() + " 已移除所有邪志装备，生命值恢复");
        }

        // 确保生命值不会超过新的最大值
        if (player.m_21223_() > player.m_21233_()) {
            // Current health is lowered to the new maximum, e.g. 20 current health against a new
            // maximum of 14 becomes 14; health is never raised when the penalty shrinks.
            player.m_21153_(player.m_21233_());
        }
    }

    /**
     * 计算玩家穿戴的邪志装备数量
     */
    private static int countEvilArmorPieces(Player player) {
        int count = 0;
        // Each stack in the list iterated here counts once if it is one of the four wicked armor
        // items, so the result ranges from zero up to the list's size.
        for (ItemStack armorSlot : player.m_150109_().f_35975_) {
            if (isEvilArmor(armorSlot)) {
                count++;
            }
        }
        return count;
    }

    /**
     * 检查是否是邪志装备
     */
    private static boolean isEvilArmor(ItemStack stack) {
        // Items are compared by identity against the registered entries; any other item, including
        // an empty stack's item, yields false.
        return stack.m_41720_() == ModItems.WICKED_HELMET.get() ||
                stack.m_41720_() == ModItems.WICKED_CHESTPLATE.get() ||
                stack.m_41720_() == ModItems.WICKED_LEGGINGS.get() ||
                stack.m_41720_() == ModItems.WICKED_BOOTS.get();
    }

    // ========== 邪志工具系统（基于原版耐久损耗） ==========

    /**
     * 检查物品是否是邪志工具
     */
    private static boolean isWickedTool(ItemStack stack) {
        // This early check returns false before any item comparison and before the debug print.
        if (stack.m_41619_()) return false;

        // 直接检查物品类型，不依赖特定类实例
        boolean isWicked = stack.m_41720_() == ModItems.WICKED_SWORD.get() ||
                stack.m_41720_() == ModItems.WICKED_PICKAXE.get() ||
                stack.m_41720_() == ModItems.WICKED_AXE.get() ||
                stack.m_41720_() == ModItems.WICKED_SHOVEL.get() ||
                stack.m_41720_() == ModItems.WICKED_HOE.get();

        // The print runs on every call that gets past the early return, which includes every
        // player hurt event and every block interaction.
        System.out.println("[DEBUG] 检查邪志工具: " + stack.m_41720_() + " -> " + isWicked);
        return isWicked;
    }

    /**
     * 处理邪志工具的耐久惩罚
     * @param stack 邪志工具
     * @param player 玩家
     * @param isAttack 是否是攻击事件
     */
    private static void handleWickedToolDurabilityPenalty(ItemStack stack, Player player, boolean isAttack) {
        // 获取当前耐久损耗值
        int currentDamage = stack.m_41773_();

        // 获取上次记录的耐久（存储在NBT中）
        CompoundTag tag = stack.m_41784_();
        // onItemPickup seeds this key with the damage the tool had when picked up, so wear from
        // before the pickup is not counted.
        int lastDamage = tag.m_128451_("LastWickedDamage");

        System.out.println("[DEBUG] 邪志工具耐久度: 当前=" + currentDamage + ", 上次=" + lastDamage);

        // 如果耐久有变化（工具被使用了）
        if (currentDamage > lastDamage) {
            // Worked case with USES_PER_HEALTH_PENALTY at 10: last 40, current 43 gives 3 used; a
            // stored total of 8 becomes 11, which triggers one penalty, leaves 1 stored and sets
            // LastWickedDamage to 43.
            int durabilityUsed = currentDamage - lastDamage;

            // 累加耐久损耗计数
            int totalDurabilityUsed = tag.m_128451_("TotalDurabilityUsed") + durabilityUsed;
            // The running total is written before the threshold test, so the subtraction below
            // starts from the value already saved in the tag.
            tag.m_128405_("TotalDurabilityUsed", totalDurabilityUsed);

            System.out.println("[DEBUG] 耐久度使用: " + durabilityUsed + " -> 总计: " + totalDurabilityUsed);

            // 每损耗10点耐久，惩罚玩家2点心血（1颗心）
            if (totalDurabilityUsed >= WickedConfig.USES_PER_HEALTH_PENALTY) {
                // 计算惩罚
                float damageAmount = WickedConfig.HEALTH_PENALTY_AMOUNT; // 1颗心 = 2点伤害

                // Attack penalties are dealt inline; every other path hands the same damage call
                // to the executor obtained from the level instead of applying it inside the
                // current event.
                if (isAttack) {
                    // 攻击事件直接造成伤害
                    player.m_6469_(player.m_269291_().m_269425_(), damageAmount);
                } else {
                    // 其他事件使用延迟执行
                    player.m_9236_().m_7654_().execute(() -> {
                        player.m_6469_(player.m_269291_().m_269425_(), damageAmount);
                    });
                }

                // 重置计数（保留余数）
                tag.m_128405_("TotalDurabilityUsed", totalDurabilityUsed - WickedConfig.USES_PER_HEALTH_PENALTY);

                // 通知玩家
                player.m_5661_(Component.m_237113_("§c邪志工具反噬！扣除1颗心生命值")
                        .m_130940_(ChatFormatting.RED), true);

                // Only one penalty is applied per call: if a single change pushes the total to 25
                // with a threshold of 10, the stored total becomes 15 and the next counted change
                // triggers again.
                System.out.println("[邪志工具] 使用10耐久度，扣除1颗心生命值");
            }

            // 更新记录的耐久
            tag.m_128405_("LastWickedDamage", currentDamage);
        }
    }

    /**
     * 监听物品拾取事件，初始化邪志工具的耐久记录
     */
    @SubscribeEvent
    public static void onItemPickup(PlayerEvent.ItemPickupEvent event) {
        ItemStack stack = event.getStack();
        // The event carries a copy of what was picked up; the record goes on the matching stack in
        // the inventory.
        for (ItemStack held : event.getEntity().m_150109_().f_35974_) {
            // The first inventory stack accepted by this comparison replaces the event's stack; if
            // none matches, the tag is written on the event's own stack instead.
            if (ItemStack.m_150942_(held, stack)) {
                stack = held;
                break;
            }
        }

        if (isWickedTool(stack)) {
            // 初始化耐久记录
            CompoundTag tag = stack.m_41784_();
            // Seeding happens only once per stack; later pickups keep the existing counters so a
            // dropped and re-collected tool keeps its progress toward the next penalty.
            if (!tag.m_128441_("LastWickedDamage")) {
                tag.m_128405_("LastWickedDamage", stack.m_41773_());
                tag.m_128405_("TotalDurabilityUsed", 0);
                System.out.println("[DEBUG] 初始化邪志工具耐久度记录");
            }
        }
    }

    /**
     * 辅助方法：检查是否是邪志锄头
     */
    private static boolean isWickedHoe(ItemStack stack) {
        return stack.m_41720_() == ModItems.WICKED_HOE.get();
    }

    // ========== 堕落装备升级辅助方法 ==========

    private static boolean isFallenEquipment(ItemStack stack) {
        // Nine items count as fallen equipment: five tools and four armor pieces; the same nine
        // are dispatched in the three helpers below.
        boolean isFallen = stack.m_41720_() == ModItems.FALLEN_SWORD.get() ||
                stack.m_41720_() == ModItems.FALLEN_PICKAXE.get() ||
                stack.m_41720_() == ModItems.FALLEN_AXE.get() ||
                stack.m_41720_() == ModItems.FALLEN_SHOVEL.get() ||
                stack.m_41720_() == ModItems.FALLEN_HOE.get() ||
                stack.m_41720_() == ModItems.FALLEN_HELMET.get() ||
                stack.m_41720_() == ModItems.FALLEN_CHESTPLATE.get() ||
                stack.m_41720_() == ModItems.FALLEN_LEGGINGS.get() ||
                stack.m_41720_() == ModItems.FALLEN_BOOTS.get();

        System.out.println("[DEBUG] 检查堕落装备: " + stack.m_41720_() + " -> " + isFallen);
        return isFallen;
    }

    /**
     * Dispatches on the item to the matching class's static canUpgrade; the four armor pieces
     * share FallenArmorHelper, and any other item yields false.
     */
    private static boolean canUpgradeFallenEquipment(ItemStack stack) {
        boolean canUpgrade = false;

        if (stack.m_41720_() == ModItems.FALLEN_SWORD.get()) {
            canUpgrade = FallenSword.canUpgrade(stack);
        } else if (stack.m_41720_() == ModItems.FALLEN_AXE.get()) {
            canUpgrade = FallenAxe.canUpgrade(stack);
        } else if (stack.m_41720_() == ModItems.FALLEN_PICKAXE.get()) {
            canUpgrade = FallenPickaxe.canUpgrade(stack);
        } else if (stack.m_41720_() == ModItems.FALLEN_SHOVEL.get()) {
            canUpgrade = FallenShovel.canUpgrade(stack);
        } else if (stack.m_41720_() == ModItems.FALLEN_HOE.get()) {
            canUpgrade = FallenHoe.canUpgrade(stack);
        } else if (stack.m_41720_() == ModItems.FALLEN_HELMET.get() ||
                stack.m_41720_() == ModItems.FALLEN_CHESTPLATE.get() ||
                stack.m_41720_() == ModItems.FALLEN_LEGGINGS.get() ||
                stack.m_41720_() == ModItems.FALLEN_BOOTS.get()) {
            canUpgrade = FallenArmorHelper.canUpgrade(stack);
        }

        System.out.println("[DEBUG] 检查是否可以升级: " + stack.m_41720_() + " -> " + canUpgrade);
        return canUpgrade;
    }

    /**
     * Dispatches like canUpgradeFallenEquipment; an item outside the nine yields level 0.
     */
    private static int getFallenUpgradeLevel(ItemStack stack) {
        int level = 0;

        if (stack.m_41720_() == ModItems.FALLEN_SWORD.get()) {
            level = FallenSword.getUpgradeLevel(stack);
        } else if (stack.m_41720_() == ModItems.FALLEN_AXE.get()) {
            level = FallenAxe.getUpgradeLevel(stack);
        } else if (stack.m_41720_() == ModItems.FALLEN_PICKAXE.get()) {
            level = FallenPickaxe.getUpgradeLevel(stack);
        } else if (stack.m_41720_() == ModItems.FALLEN_SHOVEL.get()) {
            level = FallenShovel.getUpgradeLevel(stack);
        } else if (stack.m_41720_() == ModItems.FALLEN_HOE.get()) {
            level = FallenHoe.getUpgradeLevel(stack);
        } else if (stack.m_41720_() == ModItems.FALLEN_HELMET.get() ||
                stack.m_41720_() == ModItems.FALLEN_CHESTPLATE.get() ||
                stack.m_41720_() == ModItems.FALLEN_LEGGINGS.get() ||
                stack.m_41720_() == ModItems.FALLEN_BOOTS.get()) {
            level = FallenArmorHelper.getUpgradeLevel(stack);
        }

        System.out.println("[DEBUG] 获取升级等级: " + stack.m_41720_() + " -> " + level);
        return level;
    }

    /**
     * The "UpgradeLevel" key is written before the item-specific setter runs, and the modifier
     * list is printed both before and after that setter so changes it makes to the list can be
     * compared.
     */
    private static void setFallenUpgradeLevel(ItemStack stack, int level) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("UpgradeLevel", level);

        System.out.println("[DEBUG] 设置升级等级: " + stack.m_41720_() + " -> " + level);

        // 输出升级前的属性修饰器信息
        if (tag.m_128425_("AttributeModifiers", 9)) {
            // 9 and 10 are the NBT list and compound type ids, so only an "AttributeModifiers"
            // list whose entries are compounds is read and printed.
            ListTag modifiers = tag.m_128437_("AttributeModifiers", 10);
            System.out.println("[DEBUG] 升级前属性修饰器数量: " + modifiers.size());
            for (int i = 0; i < modifiers.size(); i++) {
                CompoundTag modifier = modifiers.m_128728_(i);
                System.out.println("[DEBUG] 升级前修饰器 " + i + ": " +
                        modifier.m_128461_("Name") + " = " +
                        modifier.m_128459_("Amount") +
                        " (操作: " + modifier.m_128451_("Operation") + ")");
            }
        }

        // 根据不同的装备类型，更新属性
        if (stack.m_41720_() == ModItems.FALLEN_SWORD.get()) {
            // Each item class gets the new level; for an item outside the nine only the
            // "UpgradeLevel" key written above changes.
            FallenSword.setUpgradeLevel(stack, level);
        } else if (stack.m_41720_() == ModItems.FALLEN_AXE.get()) {
            FallenAxe.setUpgradeLevel(stack, level);
        } else if (stack.m_41720_() == ModItems.FALLEN_PICKAXE.get()) {
            FallenPickaxe.setUpgradeLevel(stack, level);
        } else if (stack.m_41720_() == ModItems.FALLEN_SHOVEL.get()) {
            FallenShovel.setUpgradeLevel(stack, level);
        } else if (stack.m_41720_() == ModItems.FALLEN_HOE.get()) {
            FallenHoe.setUpgradeLevel(stack, level);
        } else if (stack.m_41720_() == ModItems.FALLEN_HELMET.get() ||
                stack.m_41720_() == ModItems.FALLEN_CHESTPLATE.get() ||
                stack.m_41720_() == ModItems.FALLEN_LEGGINGS.get() ||
                stack.m_41720_() == ModItems.FALLEN_BOOTS.get()) {
            FallenArmorHelper.setUpgradeLevel(stack, level);
        }

        // 输出升级后的属性修饰器信息
        if (tag.m_128425_("AttributeModifiers", 9)) {
            ListTag modifiers = tag.m_128437_("AttributeModifiers", 10);
            System.out.println("[DEBUG] 升级后属性修饰器数量: " + modifiers.size());
            for (int i = 0; i < modifiers.size(); i++) {
                CompoundTag modifier = modifiers.m_128728_(i);
                System.out.println("[DEBUG] 升级后修饰器 " + i + ": " +
                        modifier.m_128461_("Name") + " = " +
                        modifier.m_128459_("Amount") +
                        " (操作: " + modifier.m_128451_("Operation") + ")");
            }
        }
    }

    /**
     * Builds the name from the stack's current display name, which already carries any earlier
     * suffix, so each upgrade swaps the suffix rather than adding another one.
     */
    private static void updateItemDisplayName(ItemStack stack, int newLevel) {
        // 获取原始名称
        Component originalName = stack.m_41786_();

        // 构建新的名称，添加升级等级
        String newName = originalName.getString();
        // The name is cut at the first "+": "Fallen Sword +2" becomes "Fallen Sword" and then
        // "Fallen Sword +3", and a name such as "A+B" with level 1 becomes "A +1".
        if (newName.contains("+")) {
            // 如果已经有等级标记，替换它
            newName = newName.substring(0, newName.indexOf("+")).trim();
        }
        // The trimmed base and a single space before "+" keep the format stable across repeated
        // upgrades.
        newName = newName + " +" + newLevel;

        // 设置自定义名称
        stack.m_41714_(Component.m_237113_(newName).m_130940_(ChatFormatting.LIGHT_PURPLE));

        // The stored custom name is styled light purple, so an earlier custom name is replaced by
        // this plain text.
        System.out.println("[DEBUG] 更新物品名称: " + newName);
    }
}
