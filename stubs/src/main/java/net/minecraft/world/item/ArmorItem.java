// Stand-in for the host's ArmorItem (Minecraft 1.20.1): a piece of armor whose figures come from its material and type.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    protected final ArmorItem.Type f_265916_;
    private final int defense;
    private final float toughness;

    /**
     * Unlike the host's ArmorItem, this constructor never reads the material's knockback
     * resistance.
     */
    public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(properties.durability(material.m_266425_(type)));
        this.f_265916_ = type;
        this.defense = material.m_7366_(type);
        this.toughness = material.m_6651_();
    }

    public int m_40404_() {
        return defense;
    }

    public float m_40405_() {
        return toughness;
    }

    public ArmorItem.Type m_266204_() {
        return f_265916_;
    }

    @Override
    void appendAttributeTooltip(List<Component> tooltip) {
        tooltip.add(Component.m_237113_("+" + TieredItem.FORMAT.format(defense) + " Armor"));
        if (toughness > 0) {
            tooltip.add(Component.m_237113_("+" + TieredItem.FORMAT.format(toughness) + " Armor Toughness"));
        }
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) {
            this.slot = slot;
        }

        public EquipmentSlot m_266308_() {
            return slot;
        }
    }
}
