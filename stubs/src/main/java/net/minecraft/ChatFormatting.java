// Stand-in for the host's ChatFormatting (Minecraft 1.20.1): the colours the mod applies.
package net.minecraft;

public enum ChatFormatting {
    RED, DARK_RED, LIGHT_PURPLE
}
