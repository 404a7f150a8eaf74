// Stand-in for the host's StemBlock (Minecraft 1.20.1): a growing stem.
package net.minecraft.world.level.block;

public class StemBlock extends Block {
    public StemBlock(String name) {
        super(name, null);
    }
}
