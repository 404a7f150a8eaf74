/*
 * Registers the armor value overlay on the client's MOD event bus, placing it directly above the
 * vanilla ARMOR_LEVEL overlay.
 */
package com.yourname.xpcard.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "xpcard", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEventHandler {

    @SubscribeEvent
    public static void onRegisterGuiOverlays(RegisterGuiOverlaysEvent event) {
        // 在护甲条上方添加我们的覆盖层
        event.registerAbove(VanillaGuiOverlay.ARMOR_LEVEL.id(), "armor_value", ArmorValueHUD.ARMOR_VALUE_OVERLAY);
    }
}
