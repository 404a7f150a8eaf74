// Stand-in for the host's GuiGraphics (Minecraft 1.20.1): keeps the strings drawn instead of rendering them.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public record DrawnString(String text, int x, int y, int colour) {
    }

    public final List<DrawnString> drawn = new ArrayList<>();

    public int m_280488_(Font font, String text, int x, int y, int colour) {
        drawn.add(new DrawnString(text, x, y, colour));
        return x + text.length();
    }
}
