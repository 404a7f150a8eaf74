// Stand-in for the host's Inventory (Minecraft 1.20.1): 36 slots and the player's four armor slots.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.withSize(36, ItemStack.EMPTY);
    /** Armor slots, feet first. */
    public final NonNullList<ItemStack> f_35975_;

    Inventory(NonNullList<ItemStack> armor) {
        this.f_35975_ = armor;
    }

    /** Puts the whole stack on a matching stack with room, else in an empty slot; false when it fits nowhere. */
    public boolean m_36054_(ItemStack stack) {
        for (ItemStack slot : f_35974_) {
            if (slot.m_150930_(stack.m_41720_()) && !slot.m_41782_() && !stack.m_41782_()
                    && slot.getCount() + stack.getCount() <= slot.m_41720_().getMaxStackSize()) {
                slot.m_41764_(slot.getCount() + stack.getCount());
                stack.m_41764_(0);
                return true;
            }
        }
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.m_41777_());
                stack.m_41764_(0);
                return true;
            }
        }
        return false;
    }
}
