// Stand-in for the host's SweetBerryBushBlock (Minecraft 1.20.1): a bush that grows through ages 0 to 3.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class SweetBerryBushBlock extends Block {
    public static final IntegerProperty f_57244_ = new IntegerProperty("age", 0, 3);

    public SweetBerryBushBlock(String name) {
        super(name, null, f_57244_);
    }
}
