// Stand-in for the host's DiggerItem (Minecraft 1.20.1): a tool that mines the blocks of its kind at its tier's speed.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends TieredItem {
    /** "pickaxe", "axe", "shovel" or "hoe": the kind of tool the blocks it mines ask for. */
    private final String kind;

    protected DiggerItem(float attackDamageModifier, float attackSpeedModifier, Tier tier, String kind, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
        this.kind = kind;
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        return isCorrectToolForDrops(stack, state) ? getTier().m_6624_() : 1.0F;
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return kind.equals(state.m_60734_().getMinedWith());
    }

    /** Mining wears the tool by one. */
    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        stack.m_41721_(stack.m_41773_() + 1);
        return true;
    }
}
