// Stand-in for the host's Tier (Minecraft 1.20.1): the figures of a tool material.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public interface Tier {
    /** Durability. */
    int m_6609_();

    /** Mining speed on the blocks the tool mines. */
    float m_6624_();

    /** Attack damage bonus. */
    float m_6631_();

    /** Mining level. */
    int m_6604_();

    int m_6601_();

    Ingredient m_6282_();
}
