// Stand-in for Forge's RegisterGuiOverlaysEvent: posted on the mod bus for mods to place their HUD overlays.
package net.minecraftforge.client.event;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

public class RegisterGuiOverlaysEvent extends Event {
    private final List<Map.Entry<ResourceLocation, IGuiOverlay>> overlays;

    public RegisterGuiOverlaysEvent(List<Map.Entry<ResourceLocation, IGuiOverlay>> overlays) {
        this.overlays = overlays;
    }

    /** Places the overlay "<modid>:id" right after (drawn over) the overlay named other. */
    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        int index = overlays.indexOf(overlays.stream().filter(entry -> entry.getKey().equals(other)).findFirst().orElseThrow());
        overlays.add(index + 1, Map.entry(new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), id), overlay));
    }
}
