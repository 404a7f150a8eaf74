/*
 * Holds a map from recipe id to an input ingredient and output stack, and rebuilds it on reload.
 */
package com.yourname.xpcard.config;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = "xpcard", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DynamicRecipeManager {

    private static final Map<ResourceLocation, Pair<Ingredient, ItemStack>> DYNAMIC_RECIPES = new HashMap<>();

    /**
     * 重新加载配方
     */
    public static void reloadRecipes() {
        // Clearing first means repeated reloads replace entries rather than pile them up.
        DYNAMIC_RECIPES.clear();
        loadCustomRecipes();
    }

    /**
     * 加载自定义配方 - 暂时为空
     */
    private static void loadCustomRecipes() {
        // 暂时不实现复杂的配方系统
    }

    /**
     * Returns the live map itself, so callers see later reloads and any change they make goes into
     * the shared map.
     */
    public static Map<ResourceLocation, Pair<Ingredient, ItemStack>> getDynamicRecipes() {
        return DYNAMIC_RECIPES;
    }
}
