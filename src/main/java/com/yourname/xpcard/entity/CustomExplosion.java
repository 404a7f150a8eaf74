/*
 * An Explosion subclass that keeps its source entity in its own field and exposes it through
 * getSourceEntity.
 */
package com.yourname.xpcard.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;

/**
 * 自定义爆炸类，支持指定伤害源实体
 */
public class CustomExplosion extends Explosion {

    private final Entity sourceEntity;

    public CustomExplosion(Level level, Entity sourceEntity, double x, double y, double z,
                           float radius, DamageSource damageSource, ExplosionDamageCalculator damageCalculator,
                           Explosion.BlockInteraction blockInteraction) {
        // Passes false for the boolean parameter that comes just before blockInteraction.
        super(level, sourceEntity, damageSource, damageCalculator, x, y, z, radius, false, blockInteraction);
        this.sourceEntity = sourceEntity;
    }

    public CustomExplosion(Level level, Entity sourceEntity, double x, double y, double z,
                           float radius, Explosion.BlockInteraction blockInteraction) {
        // Builds the damage source from the level, passing sourceEntity as both arguments of
        // m_269036_, and uses a default ExplosionDamageCalculator.
        this(level, sourceEntity, x, y, z, radius,
                level.m_269111_().m_269036_(sourceEntity, sourceEntity),
                new ExplosionDamageCalculator(), blockInteraction);
    }

    @Override
    public void m_46061_() {
        // Only delegates to super, so this override leaves behavior unchanged.
        super.m_46061_();
    }

    @Override
    public void m_46075_(boolean spawnParticles) {
        // Also delegates unchanged, forwarding spawnParticles.
        super.m_46075_(spawnParticles);
    }

    public Entity getSourceEntity() {
        return sourceEntity;
    }
}
