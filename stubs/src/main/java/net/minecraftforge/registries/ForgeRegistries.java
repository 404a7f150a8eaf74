// Stand-in for Forge's ForgeRegistries: the item and attribute registries, holding the vanilla entries the mod names.
package net.minecraftforge.registries;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(ResourceKey.createRegistryKey("item"));
    public static final IForgeRegistry<Attribute> ATTRIBUTES = new ForgeRegistry<>(ResourceKey.createRegistryKey("attribute"));

    static {
        for (Field field : Items.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                try {
                    ITEMS.register(new ResourceLocation(field.getName().toLowerCase()), (Item) field.get(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // Only these two vanilla attributes are registered, so any other attribute has no id here,
        // unlike Forge, whose registry holds every vanilla attribute.
        for (Attribute attribute : new Attribute[] { Attributes.f_22276_, Attributes.f_22284_ }) {
            ATTRIBUTES.register(new ResourceLocation(attribute.getName()), attribute);
        }
    }
}
