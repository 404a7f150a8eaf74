// Stand-in for the host's SwordItem (Minecraft 1.20.1).
package net.minecraft.world.item;

/**
 * Mining never wears this sword; the host's sword loses two durability per block that is not
 * broken instantly.
 */
public class SwordItem extends TieredItem {
    public SwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }
}
