// Stand-in for Forge's ForgeGui: the HUD, whose pass draws the registered overlays in order (the game's own draw nothing here).
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class ForgeGui {
    /** The overlays in drawing order, the game's own first. */
    public static final List<Map.Entry<ResourceLocation, IGuiOverlay>> OVERLAYS = new ArrayList<>();

    static {
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            OVERLAYS.add(Map.entry(overlay.id(), (gui, graphics, partialTick, width, height) -> { }));
        }
    }

    /** One HUD pass. */
    public void render(GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        for (Map.Entry<ResourceLocation, IGuiOverlay> overlay : OVERLAYS) {
            overlay.getValue().render(this, guiGraphics, partialTick, screenWidth, screenHeight);
        }
    }
}
