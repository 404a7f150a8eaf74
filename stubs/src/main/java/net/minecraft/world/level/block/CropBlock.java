// Stand-in for the host's CropBlock (Minecraft 1.20.1): a crop that grows through ages 0 to 7.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
    public static final IntegerProperty AGE = new IntegerProperty("age", 0, 7);

    public CropBlock(String name) {
        super(name, null, AGE);
    }

    /** Fully grown. */
    public boolean m_52307_(BlockState state) {
        return state.m_61143_(AGE) >= AGE.max();
    }
}
