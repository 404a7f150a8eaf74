// Stand-in for the host's ItemEntity (Minecraft 1.20.1): a stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    /** A player touches it: the stack goes into the inventory, and ItemPickupEvent carries a copy of what was taken. */
    public void m_6123_(Player player) {
        ItemStack copy = item.m_41777_();
        if (!m_9236_().f_46443_ && player.m_150109_().m_36054_(item)) {
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemPickupEvent(player, copy));
            m_146870_();
        }
    }
}
