/*
 * Holds three independent Forge-bus handlers that share no state apart from one fixed modifier
 * UUID. The crafting hook lets the level-10 card craft go through only when the player's f_36078_
 * is at least 10; otherwise it voids the result and hands back a blank card. Crafts of the level-5
 * and level-1 cards only send a message. The death hook gives wither skeletons killed through a
 * snowball tagged isGlimmerExplosive a chance, set in config, to drop an item. The tick hook
 * rebuilds a max-health penalty on the server from the number of WickedArmorItem pieces the player
 * wears.
 */
package com.yourname.xpcard.event;

import com.yourname.xpcard.ModItems;
import com.yourname.xpcard.config.XpCardConfig;
import com.yourname.xpcard.item.WickedArmorItem;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The FORGE bus delivers gameplay events such as crafting, deaths and ticks to these static
 * methods.
 */
@Mod.EventBusSubscriber(modid = "xpcard", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {

    // 凶厄护甲降低最大生命值所用的修饰符 UUID
    private static final UUID WICKED_ARMOR_HEALTH_MODIFIER = UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B");

    @SubscribeEvent
    public static void onItemCrafted(net.minecraftforge.event.entity.player.PlayerEvent.ItemCraftedEvent event) {
        Player player = event.getEntity();

        // The level-10 card costs 10 of f_36078_, charged at craft time. With 12 the player keeps
        // 2 and receives the card. With 9 nothing is deducted and the else branch runs.
        if (event.getCrafting().m_41720_() == ModItems.LEVEL_10_CARD.get()) {
            if (player.f_36078_ >= 10) {
                player.m_6749_(-10);
                player.m_213846_(Component.m_237115_("message.xpcard.store_success"));
            } else {
                // m_41764_(0) is applied to the crafted stack so the failed craft yields no card,
                // and a blank card is handed back in its place.
                event.getCrafting().m_41764_(0);
                // 经验不足时退还空白卡，背包已满则掉落在地上
                if(!player.m_150109_().m_36054_(new ItemStack(ModItems.BLANK_CARD.get()))) {
                    player.m_36176_(new ItemStack(ModItems.BLANK_CARD.get()), false);
                }
                player.m_213846_(Component.m_237115_("message.xpcard.not_enough_xp"));
            }
        } else if (event.getCrafting().m_41720_() == ModItems.LEVEL_5_CARD.get() || event.getCrafting().m_41720_() == ModItems.LEVEL_1_CARD.get()) {
            // Level-5 and level-1 results only report success; no experience is changed here.
            player.m_213846_(Component.m_237115_("message.xpcard.split_success"));
        }
    }

    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        // Only wither skeleton deaths are considered. Every other entity's death passes through
        // untouched.
        if (event.getEntity() instanceof WitherSkeleton witherSkeleton) {
            DamageSource damageSource = event.getSource();
            boolean isGlimmerExplosion = false;

            // Both entity accessors of the damage source are tested, so a tagged snowball counts
            // whichever one of them reports it. The second test is skipped once the first has
            // succeeded.
            if (damageSource.m_7640_() instanceof Snowball snowball && snowball.getPersistentData().m_128471_("isGlimmerExplosive")) {
                isGlimmerExplosion = true;
            }

            if (!isGlimmerExplosion && damageSource.m_7639_() instanceof Snowball snowball && snowball.getPersistentData().m_128471_("isGlimmerExplosive")) {
                isGlimmerExplosion = true;
            }

            if (isGlimmerExplosion) {
                // 直接取配置文件里的掉落率
                double dropRate = XpCardConfig.getGlimmerExplosiveHeadDropRate();

                // The configured rate is the threshold the random draw must fall below. It is read
                // from config on each death rather than cached here.
                if (witherSkeleton.m_217043_().m_188501_() < dropRate) {
                    witherSkeleton.m_19998_(Items.f_42679_);
                    // Prints to standard output on every successful drop.
                    System.out.println("灵光炸现精准触发：凋零骷髅头掉落！");
                }
            }
        }
    }

    /**
     * Runs on every player tick, but does its work only in the END phase, only when the level's
     * f_46443_ is false, and only for a living player.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // A dead player is left alone, so the health below never brings it back.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().f_46443_ && event.player.m_6084_()) {
            Player player = event.player;

            // Counts the pieces in m_6168_ that are WickedArmorItem. Each piece adds -3.0, so two
            // pieces give -6.0 and a full set of four gives -12.0.
            int wickedArmorCount = 0;
            for (ItemStack armorStack : player.m_6168_()) {
                if (armorStack.m_41720_() instanceof WickedArmorItem) {
                    wickedArmorCount++;
                }
            }

            double healthReduction = -3.0 * wickedArmorCount;
            AttributeInstance attribute = player.m_21051_(Attributes.f_22276_);

            if (attribute != null) {
                // 如果已经存在旧的 Modifier，先移除
                // Removing and re-adding the modifier under one fixed UUID every tick keeps only a
                // single modifier. The reduction never stacks, and it disappears once no wicked
                // piece is worn.
                if(attribute.m_22111_(WICKED_ARMOR_HEALTH_MODIFIER) != null) {
                    attribute.m_22120_(WICKED_ARMOR_HEALTH_MODIFIER);
                }

                // With no wicked pieces worn, the modifier stays removed and health is left as it
                // is.
                if (wickedArmorCount > 0) {
                    attribute.m_22118_(new AttributeModifier(
                            WICKED_ARMOR_HEALTH_MODIFIER,
                            "Wicked Armor Health Reduction",
                            healthReduction,
                            AttributeModifier.Operation.ADDITION
                    ));

                    // After the maximum is lowered, current health above it is pulled down to it.
                    // For example, 20 health with two pieces becomes 14 when the unmodified
                    // maximum is 20.
                    if (player.m_21223_() > player.m_21233_()) {
                        player.m_21153_(player.m_21233_());
                    }
                    // A value at or below zero is raised to 1.0, so the penalty alone never leaves
                    // a living player with no health.
                    if (player.m_21223_() <= 0.0F) {
                        player.m_21153_(1.0F);
                    }
                }
            }
        }
    }
}
