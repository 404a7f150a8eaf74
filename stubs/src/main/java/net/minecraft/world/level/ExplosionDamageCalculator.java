// Stand-in for the host's ExplosionDamageCalculator (Minecraft 1.20.1): the default one.
package net.minecraft.world.level;

public class ExplosionDamageCalculator {
}
