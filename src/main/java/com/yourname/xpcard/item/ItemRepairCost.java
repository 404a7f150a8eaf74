/*
 * Replaces the anvil result when a damaged item from the glimmer, radiant or luminous tool and
 * armor sets sits on the left and a glimmer ingot sits on the right. The Forge anvil update event
 * is handled statically. isGlimmerItem and isGlimmerIngot filter the inputs, and
 * getRepairCostForItem picks the level cost by tier. The handler then builds a copy of the left
 * stack with a quarter of its maximum durability restored. Each such repair consumes one ingot.
 */
package com.yourname.xpcard.item;

import com.yourname.xpcard.ModItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "xpcard", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ItemRepairCost {
    
    // 定义修补代价常量
    private static final int GLIMMER_REPAIR_COST = 1;  // 灵光品质物品修补代价
    /**
     * Tier costs rise from 1 for glimmer to 3 for luminous; only getRepairCostForItem reads these
     * constants.
     */
    private static final int RADIANT_REPAIR_COST = 2;   // 辉光品质物品修补代价
    private static final int LUMINOUS_REPAIR_COST = 3;  // 明辉品质物品修补代价
    
    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();
        
        // 检查是否是我们的灵光物品和灵光锭
        // An undamaged item has nothing to repair, so it gets no result.
        if (isGlimmerItem(left) && isGlimmerIngot(right) && left.m_41768_()) {
            int repairCost = getRepairCostForItem(left);
            // Overrides the anvil's level cost with the tier value, e.g. any radiant piece costs
            // 2.
            event.setCost(repairCost);
            // Only one ingot is used up even if the right slot holds a full stack, so restoring
            // more durability needs another anvil use.
            event.setMaterialCost(1);
            
            // 创建手动修补的结果
            ItemStack result = left.m_41777_();
            // Working on a copy leaves the left input stack unmodified by this handler.
            int maxDamage = result.m_41776_();
            int currentDamage = result.m_41773_();
            
            // 修补25%的耐久度
            int repairAmount = (int)(maxDamage * 0.25);
            // Clamped at 0 so a nearly intact item ends at full durability rather than negative
            // damage: 100 damage minus 390 becomes 0.
            int newDamage = Math.max(0, currentDamage - repairAmount);
            result.m_41721_(newDamage); // 设置新的损坏值
            
            // 设置输出结果为我们手动修补后的物品
            event.setOutput(result);
        }
    }
    
    /**
     * Compares the stack's item by identity against 27 registered items: nine per tier, covering
     * sword, pickaxe, axe, shovel, hoe and the four armor pieces.
     */
    private static boolean isGlimmerItem(ItemStack stack) {
        // 检查是否是灵光系列物品
        return stack.m_41720_() == ModItems.GLIMMER_SWORD.get() ||
               stack.m_41720_() == ModItems.GLIMMER_PICKAXE.get() ||
               stack.m_41720_() == ModItems.GLIMMER_AXE.get() ||
               stack.m_41720_() == ModItems.GLIMMER_SHOVEL.get() ||
               stack.m_41720_() == ModItems.GLIMMER_HOE.get() ||
               stack.m_41720_() == ModItems.GLIMMER_HELMET.get() ||
               stack.m_41720_() == ModItems.GLIMMER_CHESTPLATE.get() ||
               stack.m_41720_() == ModItems.GLIMMER_LEGGINGS.get() ||
               stack.m_41720_() == ModItems.GLIMMER_BOOTS.get() ||
               // 检查是否是辉光系列物品
               stack.m_41720_() == ModItems.RADIANT_SWORD.get() ||
               stack.m_41720_() == ModItems.RADIANT_PICKAXE.get() ||
               stack.m_41720_() == ModItems.RADIANT_AXE.get() ||
               stack.m_41720_() == ModItems.RADIANT_SHOVEL.get() ||
               stack.m_41720_() == ModItems.RADIANT_HOE.get() ||
               stack.m_41720_() == ModItems.RADIANT_HELMET.get() ||
               stack.m_41720_() == ModItems.RADIANT_CHESTPLATE.get() ||
               stack.m_41720_() == ModItems.RADIANT_LEGGINGS.get() ||
               stack.m_41720_() == ModItems.RADIANT_BOOTS.get() ||
               // 检查是否是明辉系列物品
               stack.m_41720_() == ModItems.LUMINOUS_SWORD.get() ||
               stack.m_41720_() == ModItems.LUMINOUS_PICKAXE.get() ||
               stack.m_41720_() == ModItems.LUMINOUS_AXE.get() ||
               stack.m_41720_() == ModItems.LUMINOUS_SHOVEL.get() ||
               stack.m_41720_() == ModItems.LUMINOUS_HOE.get() ||
               stack.m_41720_() == ModItems.LUMINOUS_HELMET.get() ||
               stack.m_41720_() == ModItems.LUMINOUS_CHESTPLATE.get() ||
               stack.m_41720_() == ModItems.LUMINOUS_LEGGINGS.get() ||
               stack.m_41720_() == ModItems.LUMINOUS_BOOTS.get();
    }
    
    private static boolean isGlimmerIngot(ItemStack stack) {
        // Only the glimmer ingot qualifies, so radiant and luminous items are repaired with this
        // same ingot.
        return stack.m_41720_() == ModItems.GLIMMER_INGOT.get();
    }
    
    private static int getRepairCostForItem(ItemStack stack) {
        // 根据物品品质返回对应的修补代价
        Item item = stack.m_41720_();
        if (item == ModItems.GLIMMER_SWORD.get() || 
            item == ModItems.GLIMMER_PICKAXE.get() ||
            item == ModItems.GLIMMER_AXE.get() || 
            item == ModItems.GLIMMER_SHOVEL.get() ||
            item == ModItems.GLIMMER_HOE.get() || 
            item == ModItems.GLIMMER_HELMET.get() ||
            item == ModItems.GLIMMER_CHESTPLATE.get() || 
            item == ModItems.GLIMMER_LEGGINGS.get() ||
            item == ModItems.GLIMMER_BOOTS.get()) {
            return GLIMMER_REPAIR_COST;
        } else if (item == ModItems.RADIANT_SWORD.get() || 
                   item == ModItems.RADIANT_PICKAXE.get() ||
                   item == ModItems.RADIANT_AXE.get() || 
                   item == ModItems.RADIANT_SHOVEL.get() ||
                   item == ModItems.RADIANT_HOE.get() || 
                   item == ModItems.RADIANT_HELMET.get() ||
                   item == ModItems.RADIANT_CHESTPLATE.get() || 
                   item == ModItems.RADIANT_LEGGINGS.get() ||
                   item == ModItems.RADIANT_BOOTS.get()) {
            return RADIANT_REPAIR_COST;
        } else {
            // Anything not matched above falls here; the handler calls this only after
            // isGlimmerItem passes, so the items reaching this branch are the luminous set.
            return LUMINOUS_REPAIR_COST;
        }
    }
}
