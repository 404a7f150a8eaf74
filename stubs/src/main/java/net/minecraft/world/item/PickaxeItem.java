// Stand-in for the host's PickaxeItem (Minecraft 1.20.1): a digger of the "pickaxe" kind.
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(attackDamageModifier, attackSpeedModifier, tier, "pickaxe", properties);
    }
}
