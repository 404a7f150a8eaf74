// Stand-in for the host's WitherSkeleton (Minecraft 1.20.1): a living mob.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class WitherSkeleton extends LivingEntity {
    public WitherSkeleton(Level level) {
        super(level);
    }
}
