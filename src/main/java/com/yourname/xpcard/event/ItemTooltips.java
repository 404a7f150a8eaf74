/*
 * Adds one line of flavour text to the tooltip of each of 45 specific mod items. Forge calls the
 * single static handler whenever an item tooltip is built. The handler takes the hovered stack,
 * tests it against a fixed list of ModItems entries in one if/else-if chain, and appends one text
 * component to the event's tooltip list for the first entry that matches. Stacks matching no entry
 * get nothing added. No state is kept between calls, so the result depends only on the stack
 * passed in.
 */
package com.yourname.xpcard.event;

import com.yourname.xpcard.ModItems;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "xpcard")
public class ItemTooltips {
    /**
     * Can run many times while a stack is hovered, so it only appends and never stores anything.
     * Because every branch is an else-if, at most one line is added per call, even if an item
     * appeared twice in the chain.
     */
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        // Each comparison below calls m_150930_ on this stack with the item returned by a ModItems
        // entry's get(). The stack is read once and reused for every test.
        ItemStack stack = event.getItemStack();
        // Tests run in order: the blank card, then materials, then smithing templates, then tools
        // and armor tier by tier (glimmer, radiant, luminous, inspiration). A RADIANT_AXE stack
        // fails the first 20 tests and matches the 21st. The leading § codes are Minecraft colour
        // codes that mark the tier: §7 gray for base items and glimmer gear, §8 dark gray for the
        // wicked and fallen items, §6 gold for radiant, §e yellow for luminous and §9 blue for
        // inspiration. The text is given inline rather than as a language key, so it shows the
        // same in every locale. A new item needs its own branch here.
        if (stack.m_150930_(ModItems.BLANK_CARD.get())) { event.getToolTip().add(Component.m_237113_("§7空白的经验储存媒介（放入工作台可以提取出10级经验）")); }
        else if (stack.m_150930_(ModItems.GLIMMER_SHARD.get())) { event.getToolTip().add(Component.m_237113_("§7发散着与众不同的微弱光芒，是来自一闪而过的念头？")); }
        else if (stack.m_150930_(ModItems.GLIMMER_INGOT.get())) { event.getToolTip().add(Component.m_237113_("§7使用纯净灵光打造的作品，散发着不一样的光芒")); }
        else if (stack.m_150930_(ModItems.GLIMMER_SOAKED_PAPER.get())) { event.getToolTip().add(Component.m_237113_("§7被灵光浸泡的纸张，可否在此书写更高的追求？")); }
        else if (stack.m_150930_(ModItems.INSPIRATION_INGOT.get())) { event.getToolTip().add(Component.m_237113_("§7根据纯净念头的新制作？散发出令人心驰神往的气息")); }
        else if (stack.m_150930_(ModItems.WICKED_WILL.get())) { event.getToolTip().add(Component.m_237113_("§8蕴含着邪恶意志头颅，引领着别样的欲望...（结合辉耀工具系列与灵光锻造模板可以寻找到不一样的境地，使用击杀生物可有几率掉落堕落欲望）")); }
        else if (stack.m_150930_(ModItems.FALLEN_DESIRE.get())) { event.getToolTip().add(Component.m_237113_("§8是什么导致了你的出现...沉沦吧...沉沦吧...（污染灵光锻造模板可发现新境界）")); }
        else if (stack.m_150930_(ModItems.GLIMMER_SMITHING_TEMPLATE.get())) { event.getToolTip().add(Component.m_237113_("§7苦苦追寻的答案！所谓更高境界！（可以升级灵光系列装备）")); }
        else if (stack.m_150930_(ModItems.FALLEN_SMITHING_TEMPLATE.get())) { event.getToolTip().add(Component.m_237113_("§8误入歧途？枯竭的灵感啊...可否再许我一次光芒？（可以堕落灵感系列装备）")); }
        else if (stack.m_150930_(ModItems.GLIMMER_SWORD.get())) { event.getToolTip().add(Component.m_237113_("§7锐利的光芒，愿为您的伟大事业贡献绵薄之力")); }
        else if (stack.m_150930_(ModItems.GLIMMER_PICKAXE.get())) { event.getToolTip().add(Component.m_237113_("§7岩石特攻！思考岩石存在的意义？")); }
        else if (stack.m_150930_(ModItems.GLIMMER_AXE.get())) { event.getToolTip().add(Component.m_237113_("§7强力的气息，拥有所有的激进想法")); }
        else if (stack.m_150930_(ModItems.GLIMMER_SHOVEL.get())) { event.getToolTip().add(Component.m_237113_("§7开拓前路吧，即使是愚公移山也未尝不可！")); }
        else if (stack.m_150930_(ModItems.GLIMMER_HOE.get())) { event.getToolTip().add(Component.m_237113_("§7对于大地的初始追求")); }
        else if (stack.m_150930_(ModItems.GLIMMER_HELMET.get())) { event.getToolTip().add(Component.m_237113_("§7更加专注的思考，对意志的初步追求")); }
        else if (stack.m_150930_(ModItems.GLIMMER_CHESTPLATE.get())) { event.getToolTip().add(Component.m_237113_("§7保护的意志，散发着安心的光芒")); }
        else if (stack.m_150930_(ModItems.GLIMMER_LEGGINGS.get())) { event.getToolTip().add(Component.m_237113_("§7全面的保护，如何站稳脚步")); }
        else if (stack.m_150930_(ModItems.GLIMMER_BOOTS.get())) { event.getToolTip().add(Component.m_237113_("§7对于大地的亲密，感受自然的奇迹")); }
        else if (stack.m_150930_(ModItems.RADIANT_SWORD.get())) { event.getToolTip().add(Component.m_237113_("§6进阶的思考带来了更加锐利的锋芒，接着献上你的力量吧！")); }
        else if (stack.m_150930_(ModItems.RADIANT_PICKAXE.get())) { event.getToolTip().add(Component.m_237113_("§6对于坚硬的进一步检索，可否继续探索这片大陆？")); }
        else if (stack.m_150930_(ModItems.RADIANT_AXE.get())) { event.getToolTip().add(Component.m_237113_("§6更近一步的破坏力！生命思考的方程式")); }
        else if (stack.m_150930_(ModItems.RADIANT_SHOVEL.get())) { event.getToolTip().add(Component.m_237113_("§6试图开辟山河的志气，渴望前进的动力")); }
        else if (stack.m_150930_(ModItems.RADIANT_HOE.get())) { event.getToolTip().add(Component.m_237113_("§6所行之路皆是土地，探查泥沙的奥秘")); }
        else if (stack.m_150930_(ModItems.RADIANT_HELMET.get())) { event.getToolTip().add(Component.m_237113_("§6凝聚了更多的结晶，发出温柔的光芒")); }
        else if (stack.m_150930_(ModItems.RADIANT_CHESTPLATE.get())) { event.getToolTip().add(Component.m_237113_("§6更加坚固的意志，挡下那些伤害吧")); }
        else if (stack.m_150930_(ModItems.RADIANT_LEGGINGS.get())) { event.getToolTip().add(Component.m_237113_("§6冲刷了灵光的双腿，凝结成更加存粹的光芒")); }
        else if (stack.m_150930_(ModItems.RADIANT_BOOTS.get())) { event.getToolTip().add(Component.m_237113_("§6加倍热情接触自然，来自自我的加护")); }
        else if (stack.m_150930_(ModItems.LUMINOUS_SWORD.get())) { event.getToolTip().add(Component.m_237113_("§e对于生命的极限思考，刺穿眼前的所有障碍！")); }
        else if (stack.m_150930_(ModItems.LUMINOUS_PICKAXE.get())) { event.getToolTip().add(Component.m_237113_("§e最后探索，扫除眼前的阻拦")); }
        else if (stack.m_150930_(ModItems.LUMINOUS_AXE.get())) { event.getToolTip().add(Component.m_237113_("§e流淌着极限的思考，沉重的把柄带来的不只是力量")); }
        else if (stack.m_150930_(ModItems.LUMINOUS_SHOVEL.get())) { event.getToolTip().add(Component.m_237113_("§e地板与山河的解析，有志者事竟成")); }
        else if (stack.m_150930_(ModItems.LUMINOUS_HOE.get())) { event.getToolTip().add(Component.m_237113_("§e拨开泥土，看见顽强的意志了吗？")); }
        else if (stack.m_150930_(ModItems.LUMINOUS_HELMET.get())) { event.getToolTip().add(Component.m_237113_("§e深刻的追求真理，光芒不仅仅是代表决意")); }
        else if (stack.m_150930_(ModItems.LUMINOUS_CHESTPLATE.get())) { event.getToolTip().add(Component.m_237113_("§e深层次凝结的象征，对于自我的守护")); }
        else if (stack.m_150930_(ModItems.LUMINOUS_LEGGINGS.get())) { event.getToolTip().add(Component.m_237113_("§e华丽的光芒与流淌的灵光，对于未知的扎实探索")); }
        else if (stack.m_150930_(ModItems.LUMINOUS_BOOTS.get())) { event.getToolTip().add(Component.m_237113_("§e一步一脚印，一路走过来的绝佳证明！")); }
        else if (stack.m_150930_(ModItems.INSPIRATION_SWORD.get())) { event.getToolTip().add(Component.m_237113_("§9别具一格的思考方式，依旧展露它的锋芒")); }
        else if (stack.m_150930_(ModItems.INSPIRATION_PICKAXE.get())) { event.getToolTip().add(Component.m_237113_("§9对于未知洞穴的深层次求知欲，解析触碰的顽固")); }
        else if (stack.m_150930_(ModItems.INSPIRATION_AXE.get())) { event.getToolTip().add(Component.m_237113_("§9由更加激进的念头合成，这是威慑吗？")); }
        else if (stack.m_150930_(ModItems.INSPIRATION_SHOVEL.get())) { event.getToolTip().add(Component.m_237113_("§9撬开板面的初级灵感，可否探索不同的路径？")); }
        else if (stack.m_150930_(ModItems.INSPIRATION_HOE.get())) { event.getToolTip().add(Component.m_237113_("§9一分耕耘一分收获，一分灵感一分行动")); }
        else if (stack.m_150930_(ModItems.INSPIRATION_HELMET.get())) { event.getToolTip().add(Component.m_237113_("§9充沛灵感构筑的思考之地")); }
        else if (stack.m_150930_(ModItems.INSPIRATION_CHESTPLATE.get())) { event.getToolTip().add(Component.m_237113_("§9抚摸胸膛，感受这内在的感触")); }
        else if (stack.m_150930_(ModItems.INSPIRATION_LEGGINGS.get())) { event.getToolTip().add(Component.m_237113_("§9华丽且坚固的下盘，阻止进一步的畏惧与阻碍")); }
        else if (stack.m_150930_(ModItems.INSPIRATION_BOOTS.get())) { event.getToolTip().add(Component.m_237113_("§9何去何从？走过的路皆是意志")); }
    }
}
