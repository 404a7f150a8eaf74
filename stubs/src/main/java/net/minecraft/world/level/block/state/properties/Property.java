// Stand-in for the host's Property (Minecraft 1.20.1): a named property of block states.
package net.minecraft.world.level.block.state.properties;

public interface Property<T extends Comparable<T>> {
    String name();
}
