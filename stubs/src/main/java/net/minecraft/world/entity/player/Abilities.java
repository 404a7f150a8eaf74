// Stand-in for the host's Abilities (Minecraft 1.20.1): whether the player builds without using up items.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
}
