// Stand-in for the host's SoundEvent (Minecraft 1.20.1): a sound that can be played.
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
