// Stand-in for the host's ShovelItem (Minecraft 1.20.1): a digger of the "shovel" kind.
package net.minecraft.world.item;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, float attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(attackDamageModifier, attackSpeedModifier, tier, "shovel", properties);
    }
}
