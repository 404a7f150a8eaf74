// Stand-in for the host's ItemStack (Minecraft 1.20.1): an item with count, damage, tag and custom name, and its tooltip.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    private int count;
    private int damage;
    /**
     * Damage and the custom name are plain fields here, whereas the host keeps both in the stack's
     * tag, so setting either never makes m_41782_ true.
     */
    private CompoundTag tag;
    private Component customName;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public boolean m_150930_(Item item) {
        return m_41720_() == item;
    }

    public boolean m_41619_() {
        return this == EMPTY || item == Items.AIR || count <= 0;
    }

    public int getCount() {
        return count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.copy();
        copy.customName = customName;
        return copy;
    }

    public int m_41773_() {
        return damage;
    }

    public void m_41721_(int damage) {
        this.damage = Math.max(0, damage);
    }

    public boolean m_41768_() {
        // The host's check also requires the item to be damageable; this one looks at the damage
        // alone.
        return damage > 0;
    }

    /** Same item, damage and tag, whatever the counts. */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && a.damage == b.damage && Objects.equals(a.tag, b.tag);
    }

    public int m_41776_() {
        return item.getMaxDamage();
    }

    public boolean m_41782_() {
        return tag != null;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** The custom name, else the item's translated name. */
    public Component m_41786_() {
        return customName != null ? customName : Component.m_237115_(item.m_5524_());
    }

    public ItemStack m_41714_(Component name) {
        customName = name;
        return this;
    }

    /** The tooltip: the name, the item's own lines, its attribute lines, then Forge's ItemTooltipEvent. */
    public List<Component> m_41651_(Player player, TooltipFlag flag) {
        List<Component> tooltip = new ArrayList<>();
        tooltip.add(m_41786_());
        item.m_7373_(this, player == null ? null : player.m_9236_(), tooltip, flag);
        item.appendAttributeTooltip(tooltip);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, flag, tooltip, player));
        return tooltip;
    }

    @Override
    public String toString() {
        return count + " " + m_41720_();
    }
}
