// Stand-in for the host's LevelAccessor (Minecraft 1.20.1): the level as block events hand it out.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public interface LevelAccessor {
    boolean m_5776_();

    boolean m_7967_(Entity entity);
}
