/*
 * Mod entry point: the constructor registers the common config, then binds the item and
 * creative-tab deferred registers to the mod event bus.
 */
package com.yourname.xpcard;

import com.yourname.xpcard.config.XpCardConfig;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(XpCardMod.MODID)
public class XpCardMod {
    public static final String MODID = "xpcard";

    public XpCardMod() {
        System.out.println("[DEBUG] 🚀 XP Card Mod 构造函数被调用");

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, XpCardConfig.SPEC);

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Both registers are bound here in the constructor so their queued entries exist when the
        // registry events fire.
        ModItems.ITEMS.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);

        System.out.println("[DEBUG] ✅ 所有组件注册完成");
    }
}
