/*
 * Makes a throwable item that plays a throw sound when used. When the level's f_46443_ flag is
 * false, it also spawns a Snowball subclass whose m_6532_ handler sets off an explosion at the hit
 * point. Explosion power and block breaking are read from XpCardConfig at impact, and the tooltip
 * calls the same getters, so both reflect the current config. Before exploding, the projectile
 * writes isGlimmerExplosive into its persistent data, so the flag is already present on the entity
 * passed as the explosion's source.
 */
package com.yourname.xpcard.item;

import com.yourname.xpcard.config.XpCardConfig;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class GlimmerExplosiveItem extends Item {
    
    public GlimmerExplosiveItem(Item.Properties properties) {
        super(properties);
    }
    
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Pitch is 0.4 / (0.4r + 0.8) for the random factor r: r = 0 gives 0.5, and r = 1 gives
        // about 0.33.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12473_, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        if (!level.f_46443_) {
            Snowball explosiveBall = new Snowball(level, player) {
                @Override
                protected void m_6532_(HitResult result) {
                    // The hit handler repeats the side check, so the explosion and its sound
                    // happen only where f_46443_ is false.
                    if (!m_9236_().f_46443_) {
                        Vec3 pos = result.m_82450_();
                        
                        // 使用配置文件中的爆炸威力
                        double explosivePower = XpCardConfig.getGlimmerExplosivePower();
                        
                        // 检查是否应该破坏方块
                        boolean blockDamage = XpCardConfig.getGlimmerExplosiveBlockDamage();
                        // Chosen per impact from the live config: true maps to BLOCK so the blast
                        // breaks blocks, false maps to NONE. The persistent flag set next is
                        // written before the explosion call.
                        Level.ExplosionInteraction explosionType = blockDamage 
                            ? Level.ExplosionInteraction.BLOCK 
                            : Level.ExplosionInteraction.NONE;
                        
                        // 设置持久化数据，标记这是灵光爆炸品
                        this.getPersistentData().m_128379_("isGlimmerExplosive", true);
                        
                        // 创建爆炸
                        m_9236_().m_254849_(this, pos.f_82479_, pos.f_82480_, pos.f_82481_, (float)explosivePower, explosionType);
                        
                        // 播放音效
                        m_9236_().m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, 
                            SoundEvents.f_11913_, SoundSource.BLOCKS, 4.0F, 1.0F);
                        
                        this.m_146870_();
                    }
                }
            };
            explosiveBall.m_37446_(itemstack);
            explosiveBall.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            level.m_7967_(explosiveBall);
        }
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // m_41774_(1) is skipped when the player's f_35937_ ability flag is set, and it runs
        // outside the side check, so both sides apply it.
        if (!player.m_150110_().f_35937_) {
            itemstack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237113_("§7蕴含灵光能量的爆炸物？对思考的极致利用！还带着一点点小巧思~"));
        tooltip.add(Component.m_237113_("§7特殊效果: 使用灵光炸现击败凋灵骷髅可以发现不同的物品"));
        // Read at display time, so a config change appears on the next tooltip without touching
        // the stack.
        tooltip.add(Component.m_237113_("§7爆炸威力: §e" + XpCardConfig.getGlimmerExplosivePower()));
        tooltip.add(Component.m_237113_("§7破坏方块: " + (XpCardConfig.getGlimmerExplosiveBlockDamage() ? "§a是" : "§c否")));
    }
}
