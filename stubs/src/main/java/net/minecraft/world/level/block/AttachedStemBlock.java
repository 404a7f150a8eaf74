// Stand-in for the host's AttachedStemBlock (Minecraft 1.20.1): a stem that has borne its fruit.
package net.minecraft.world.level.block;

public class AttachedStemBlock extends Block {
    public AttachedStemBlock(String name) {
        super(name, null);
    }
}
