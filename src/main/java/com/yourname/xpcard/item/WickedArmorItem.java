/*
 * Lowers a player's maximum health according to how many pieces of this armor class they wear, and
 * builds tooltips that depend on the item's registry path. The Forge event bus calls
 * onEquipmentChange for any equipment change. For players whose level has f_46443_ false, it calls
 * updatePlayerMaxHealth, which uses countWickedArmorPieces and then rewrites the health attribute
 * and clamps current health. The tooltip method takes the path from ForgeRegistries.ITEMS. Paths
 * containing "wicked" get penalty text plus a line chosen by armor type, and paths containing
 * "fallen" get type text plus level and armor data from FallenArmorHelper.
 */
package com.yourname.xpcard.item;

import com.yourname.xpcard.config.WickedConfig;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "xpcard", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WickedArmorItem extends ArmorItem {

    public WickedArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        if (event.getEntity() instanceof Player player) {
            // The attribute is written only when the level's f_46443_ flag is false, so the
            // recalculation runs on one side only.
            if (!player.m_9236_().f_46443_) {
                updatePlayerMaxHealth(player);
            }
        }
    }

    private static void updatePlayerMaxHealth(Player player) {
        int wickedArmorCount = countWickedArmorPieces(player);
        // The reduction grows linearly per piece and is capped. With a per-piece value of 2 and a
        // cap of 8, three pieces give min(6, 8) = 6 and five pieces still give 8.
        float healthReduction = Math.min(wickedArmorCount * WickedConfig.HEALTH_REDUCTION_PER_ARMOR, WickedConfig.MAX_HEALTH_REDUCTION); // 每件减1颗心，最多减4颗心

        // The target is always derived from the constant 20, not from the current attribute, so
        // repeated events with the same piece count always produce the same value.
        float baseMaxHealth = 20.0F;
        float newMaxHealth = baseMaxHealth - healthReduction;

        double currentMaxHealth = player.m_21051_(Attributes.f_22276_).m_22115_();
        // The 0.01 tolerance skips the write and the log line when the attribute already matches,
        // since equipment events also fire when the piece count is unchanged.
        if (Math.abs(currentMaxHealth - newMaxHealth) > 0.01) {
            player.m_21051_(Attributes.f_22276_).m_22100_(newMaxHealth);

            // Only lowers current health when it exceeds the new cap; raising the cap never
            // restores health.
            if (player.m_21223_() > newMaxHealth) {
                player.m_21153_(newMaxHealth);
            }

            System.out.println("[邪志盔甲] 玩家 " + player.m_7755_().getString() +
                    " 穿戴 " + wickedArmorCount + " 件邪志盔甲，生命上限: " + newMaxHealth + "/20");
        }
    }

    private static int countWickedArmorPieces(Player player) {
        int count = 0;

        // Counts every stack from m_6168_ whose item is an instance of this class or a subclass,
        // whatever its registry path.
        for (ItemStack armorStack : player.m_6168_()) {
            if (armorStack.m_41720_() instanceof WickedArmorItem) {
                count++;
            }
        }

        return count;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);

        // 获取物品ID
        ResourceLocation registryName = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // An item with no registry key gets only the inherited tooltip lines.
        if (registryName == null) return;

        String path = registryName.m_135815_();

        // 根据物品类型添加不同的描述
        if (path.contains("wicked")) {
            // 邪志系列描述
            tooltip.add(Component.m_237113_("穿戴效果: 减少1颗心生命上限").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237113_("套装效果: 最多减少4颗心生命上限").m_130940_(ChatFormatting.DARK_RED));

            // 根据盔甲类型添加灵魂描述
            switch (this.f_265916_) {
                case HELMET:
                    tooltip.add(Component.m_237113_("§4被恶意包裹的想象力，不同以往的强大能力"));
                    break;
                case CHESTPLATE:
                    tooltip.add(Component.m_237113_("§4邪恶意志的具象化，蚕食所有生命力"));
                    break;
                case LEGGINGS:
                    tooltip.add(Component.m_237113_("§4如小溪淌出岸边的邪恶意志，化作生命的枷锁"));
                    break;
                case BOOTS:
                    tooltip.add(Component.m_237113_("§4当意志不在为光芒而存在..."));
                    break;
            }
        } else if (path.contains("fallen")) {
            // 堕落系列描述
            int upgradeLevel = FallenArmorHelper.getUpgradeLevel(stack);
            // Level is shown out of a fixed 4 and the armor value is formatted to one decimal
            // place.
            double armorValue = FallenArmorHelper.getRealArmorValue(stack);

            // 根据盔甲类型添加灵魂描述
            switch (this.f_265916_) {
                case HELMET:
                    tooltip.add(Component.m_237113_("§8沾满了不详气息，耳边传来未知的呓语..."));
                    break;
                case CHESTPLATE:
                    tooltip.add(Component.m_237113_("§8沉沦意志的鲜血护甲，往昔的光泽已然暗淡"));
                    break;
                case LEGGINGS:
                    tooltip.add(Component.m_237113_("§8无边恶意的守护，你是在保护我还是保护自己..."));
                    break;
                case BOOTS:
                    tooltip.add(Component.m_237113_("§8踏着堕落的足迹...所过之处皆是恶意..."));
                    break;
            }

            tooltip.add(Component.m_237113_("§7当前等级: §e" + upgradeLevel + "§7/4"));
            tooltip.add(Component.m_237113_("§7护甲值: §9" + String.format("%.1f", armorValue)));

            // canUpgrade chooses between the anvil upgrade hint and the max-level mark.
            if (FallenArmorHelper.canUpgrade(stack)) {
                tooltip.add(Component.m_237113_("§7铁砧加入§8堕落锻造模板§7即可升级"));
            } else {
                tooltip.add(Component.m_237113_("§a✓ 已达成最高等级"));
            }
        }
    }
}
