// Stand-in for the host's IntegerProperty (Minecraft 1.20.1): a whole-number property with a range.
package net.minecraft.world.level.block.state.properties;

public record IntegerProperty(String name, int min, int max) implements Property<Integer> {
}
