// Stand-in for the host's BlockState (Minecraft 1.20.1): a block with the values of its properties.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block block;
    private final Map<IntegerProperty, Integer> values;

    public BlockState(Block block, Map<IntegerProperty, Integer> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block block) {
        return this.block == block;
    }

    public boolean m_61138_(Property<?> property) {
        return values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.name() + " on " + block);
        return (T) values.get(property);
    }

    /** This state with the property set to value. */
    public BlockState setValue(IntegerProperty property, int value) {
        if (!values.containsKey(property) || value < property.min() || value > property.max()) {
            throw new IllegalArgumentException("Cannot set " + property.name() + " to " + value + " on " + block);
        }
        // A new object comes back on every call, unlike the game, which hands back one shared
        // state per set of values, so equal states here can differ under ==.
        Map<IntegerProperty, Integer> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
}
