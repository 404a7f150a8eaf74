// Stand-in for the host's AxeItem (Minecraft 1.20.1): a digger of the "axe" kind.
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(attackDamageModifier, attackSpeedModifier, tier, "axe", properties);
    }
}
