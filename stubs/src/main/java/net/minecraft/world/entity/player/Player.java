// Stand-in for the host's Player (Minecraft 1.20.1): levels, inventory, abilities, stats, the messages sent to it, and its tick.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
    /** Experience level. */
    public int f_36078_;
    public final List<Component> messages = new ArrayList<>();
    public final List<Component> actionBarMessages = new ArrayList<>();
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    private final Component name;
    private final Inventory inventory = new Inventory(armor);
    private final Abilities abilities = new Abilities();
    private boolean spectator;

    public Player(Level level, String name) {
        super(level);
        this.name = Component.m_237113_(name);
    }

    public Component m_7755_() {
        return name;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public boolean m_5833_() {
        return spectator;
    }

    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }

    /** Adds experience levels; a negative count takes them, down to 0. */
    public void m_6749_(int levels) {
        f_36078_ = Math.max(0, f_36078_ + levels);
    }

    public void m_36246_(Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    /** Shows a message: in the action bar when actionBar is true, else in chat. */
    public void m_5661_(Component message, boolean actionBar) {
        (actionBar ? actionBarMessages : messages).add(message);
    }

    public void m_213846_(Component message) {
        messages.add(message);
    }

    /** Throws the stack on the ground at the player. */
    public ItemEntity m_36176_(ItemStack stack, boolean randomly) {
        return m_5552_(stack, 1.5F);
    }

    /** One game tick of this player: Forge's PlayerTickEvent at its start and end. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
