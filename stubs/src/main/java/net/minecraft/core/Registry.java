// Stand-in for the host's Registry type (Minecraft 1.20.1): only named as the type of a registry key.
package net.minecraft.core;

public interface Registry<T> {
}
