// Stand-in for the host's Font (Minecraft 1.20.1): the text renderer handed to GuiGraphics.
package net.minecraft.client.gui;

public class Font {
}
