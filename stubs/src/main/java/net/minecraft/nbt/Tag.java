// Stand-in for the host's NBT Tag (Minecraft 1.20.1): a compound or a list; plain values sit in CompoundTag.
package net.minecraft.nbt;

public interface Tag {
    /** The NBT type id: 9 for a list, 10 for a compound. */
    byte getId();

    Tag copy();
}
