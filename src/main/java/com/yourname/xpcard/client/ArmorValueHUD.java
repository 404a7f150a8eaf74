/*
 * Shows the player's armor attribute value as a colored number, but only when it rounds to more
 * than 20. The overlay reads the attribute, rounds it, places the text from the screen size and
 * picks the color with getArmorColor.
 */
package com.yourname.xpcard.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class ArmorValueHUD {

    public static final IGuiOverlay ARMOR_VALUE_OVERLAY = (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;

        // Nothing is drawn when there is no client player or when m_5833_ is true.
        if (player == null || player.m_5833_()) return;

        // 直接获取 ARMOR 属性的值
        AttributeInstance armorAttribute = player.m_21051_(Attributes.f_22284_);
        if (armorAttribute == null) return;

        // 获取实际的护甲值（修改后的值）
        double armorValue = armorAttribute.m_22135_();
        // Math.round rounds halves up, so 20.4 becomes 20 and is not drawn, while 20.5 becomes 21
        // and is.
        int actualArmor = (int) Math.round(armorValue);

        if (actualArmor > 20) {
            // 护甲条位置
            int x = screenWidth / 2 - 91;
            int y = screenHeight - 39;

            // 根据数值选择颜色
            int color = getArmorColor(actualArmor);

            // 显示数值
            String armorText = "" + actualArmor;
            guiGraphics.m_280488_(mc.f_91062_, armorText, x, y, color);
        }
    };

    /**
     * Upper bounds are inclusive, so 40 gives 0xFFFF00, 41 gives 0xFFA500 and anything above 80
     * gives 0xAA00AA.
     */
    private static int getArmorColor(int armorValue) {
        if (armorValue <= 20) return 0xFFFFFF;
        if (armorValue <= 40) return 0xFFFF00;
        if (armorValue <= 60) return 0xFFA500;
        if (armorValue <= 80) return 0xFF5555;
        return 0xAA00AA;
    }
}
