// Stand-in for the host's DamageType (Minecraft 1.20.1): the kind of a damage source, named by its message id.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
