// Stand-in for the host's EquipmentSlot (Minecraft 1.20.1): the main hand and the four armor slots, indexed feet 0 .. head 3.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(-1), FEET(0), LEGS(1), CHEST(2), HEAD(3);

    private final int index;

    EquipmentSlot(int index) {
        this.index = index;
    }

    public int m_20749_() {
        return index;
    }
}
