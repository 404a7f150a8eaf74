// Stand-in for Forge's IForgeRegistry: objects by id, in the order they were registered.
package net.minecraftforge.registries;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceKey<? extends Registry<V>> getRegistryKey();

    /** The id of value, or null when it is not registered. */
    ResourceLocation getKey(V value);

    void register(ResourceLocation id, V value);

    Map<ResourceLocation, V> getEntries();
}
