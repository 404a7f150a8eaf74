// Stand-in for the host's HoeItem (Minecraft 1.20.1): a digger of the "hoe" kind.
package net.minecraft.world.item;

public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(attackDamageModifier, attackSpeedModifier, tier, "hoe", properties);
    }
}
