// Stand-in for the host's Explosion (Minecraft 1.20.1): hurts living entities within twice its radius, less with distance, and breaks blocks within its radius when it destroys.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    private final DamageSource damageSource;
    private final Vec3 centre;
    private final float radius;
    private final Explosion.BlockInteraction blockInteraction;
    private final List<BlockPos> toBlow = new ArrayList<>();

    /** A null damage source means an explosion by source, owned by the projectile's owner or the source itself. */
    public Explosion(Level level, Entity source, DamageSource damageSource, ExplosionDamageCalculator calculator,
                     double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction blockInteraction) {
        this.level = level;
        this.damageSource = damageSource != null ? damageSource
                : level.m_269111_().m_269036_(source, source instanceof Snowball snowball ? snowball.getOwner() : source);
        this.centre = new Vec3(x, y, z);
        this.radius = radius;
        this.blockInteraction = blockInteraction;
    }

    public DamageSource getDamageSource() {
        return damageSource;
    }

    /** Hurts the living entities in range and notes the blocks in range. */
    public void m_46061_() {
        for (Entity entity : new ArrayList<>(level.entities)) {
            double distance = centre.distanceTo(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            if (entity instanceof LivingEntity living && distance <= radius * 2) {
                living.m_6469_(damageSource, (float) (4 * radius * (1 - distance / (radius * 2))));
            }
        }
        level.blocks().forEach((pos, state) -> {
            if (centre.distanceTo(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= radius) {
                toBlow.add(pos);
            }
        });
    }

    /** Breaks the noted blocks when the explosion destroys. */
    public void m_46075_(boolean spawnParticles) {
        if (blockInteraction == BlockInteraction.DESTROY) {
            toBlow.forEach(pos -> level.setBlock(pos, Blocks.AIR.defaultBlockState()));
        }
    }

    public enum BlockInteraction {
        KEEP, DESTROY
    }
}
