// Stand-in for the host's DamageSources (Minecraft 1.20.1): builds the damage sources of a level.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /** Magic damage. */
    public DamageSource m_269425_() {
        return new DamageSource("magic", null, null);
    }

    public DamageSource m_269036_(Entity direct, Entity causing) {
        return new DamageSource("explosion", direct, causing);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource("player", player, player);
    }
}
