// Stand-in for the host's Block (Minecraft 1.20.1): a named block, the kind of tool that mines it, and its states.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class Block {
    private final String name;
    private final String minedWith;
    private final BlockState defaultBlockState;

    /** minedWith is "pickaxe", "axe", "shovel", "hoe", or null when no tool kind is the right one. */
    public Block(String name, String minedWith, IntegerProperty... properties) {
        this.name = name;
        this.minedWith = minedWith;
        Map<IntegerProperty, Integer> values = new HashMap<>();
        for (IntegerProperty property : properties) {
            values.put(property, property.min());
        }
        this.defaultBlockState = new BlockState(this, values);
    }

    public String m_7705_() {
        return "block.minecraft." + name;
    }

    public String getMinedWith() {
        return minedWith;
    }

    public BlockState defaultBlockState() {
        return defaultBlockState;
    }

    @Override
    public String toString() {
        return name;
    }
}
