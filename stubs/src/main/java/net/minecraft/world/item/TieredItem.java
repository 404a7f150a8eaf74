// Stand-in for the host's tools (Minecraft 1.20.1): durability from the tier, attack damage 1 + tier bonus + modifier, speed 4 + modifier.
package net.minecraft.world.item;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class TieredItem extends Item {
    static final DecimalFormat FORMAT = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

    private final Tier tier;
    private final float attackDamage;
    private final float attackSpeed;

    public TieredItem(Tier tier, float attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(properties.durability(tier.m_6609_()));
        this.tier = tier;
        this.attackDamage = 1.0F + tier.m_6631_() + attackDamageModifier;
        this.attackSpeed = 4.0F + attackSpeedModifier;
    }

    public Tier getTier() {
        return tier;
    }

    /** A hit wears the tool by one. */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Every tool wears by one per hit here, whereas the host's pickaxe, axe, shovel and hoe
        // wear by two.
        stack.m_41721_(stack.m_41773_() + 1);
        return true;
    }

    @Override
    void appendAttributeTooltip(List<Component> tooltip) {
        tooltip.add(Component.m_237113_(FORMAT.format(attackDamage) + " Attack Damage"));
        tooltip.add(Component.m_237113_(FORMAT.format(attackSpeed) + " Attack Speed"));
    }
}
