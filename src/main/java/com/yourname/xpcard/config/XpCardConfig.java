/*
 * Builds a Forge config spec with two sections, explosion settings and ore drop chances, and
 * exposes each value through a static getter.
 */
package com.yourname.xpcard.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class XpCardConfig {

    /**
     * BUILDER is declared before the static block, so it is already set when that block runs in
     * textual order.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // 灵光炸现相关配置
    public static final ForgeConfigSpec.DoubleValue GLIMMER_EXPLOSIVE_POWER;
    public static final ForgeConfigSpec.BooleanValue GLIMMER_EXPLOSIVE_BLOCK_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue GLIMMER_EXPLOSIVE_HEAD_DROP_RATE;

    // 灵光碎片掉落配置
    public static final ForgeConfigSpec.DoubleValue COMMON_ORE_DROP_CHANCE;  // 普通矿石（纯铜、铁、煤炭）
    public static final ForgeConfigSpec.DoubleValue RARE_ORE_DROP_CHANCE;    // 稀有矿石（金、钻石、绿宝石）

    public static final ForgeConfigSpec SPEC;

    static {
        // Each push is matched by a pop, so the keys defined in between are nested under that
        // section name in the config file.
        BUILDER.push("灵光炸现配置");

        // defineInRange takes the default first, then the minimum and maximum: here the default is
        // 3.0 and the allowed range is 0.5 to 10.0.
        GLIMMER_EXPLOSIVE_POWER = BUILDER
                .comment("灵光炸现的爆炸威力")
                .defineInRange("glimmerExplosivePower", 3.0, 0.5, 10.0);

        GLIMMER_EXPLOSIVE_BLOCK_DAMAGE = BUILDER
                .comment("灵光炸现是否破坏方块")
                .define("glimmerExplosiveBlockDamage", false);

        GLIMMER_EXPLOSIVE_HEAD_DROP_RATE = BUILDER
                .comment("灵光炸现杀死凋零骷髅的头颅掉落几率 (0.0 - 1.0)")
                .defineInRange("glimmerExplosiveHeadDropRate", 0.3, 0.0, 1.0);

        BUILDER.pop();

        BUILDER.push("矿石掉落配置");

        COMMON_ORE_DROP_CHANCE = BUILDER
                .comment("普通矿石（铜、铁、煤炭）掉落灵光碎片的几率 (0.0 - 1.0)")
                .defineInRange("commonOreDropChance", 0.15, 0.0, 1.0);

        RARE_ORE_DROP_CHANCE = BUILDER
                .comment("稀有矿石（金、钻石、绿宝石）掉落灵光碎片的几率 (0.0 - 1.0)")
                .defineInRange("rareOreDropChance", 0.35, 0.0, 1.0);

        BUILDER.pop();

        // SPEC is built only after every value is defined, so all five values are part of it.
        SPEC = BUILDER.build();
    }

    // 灵光炸现配置获取方法
    public static double getGlimmerExplosivePower() {
        // Forge only lets get() read a value once SPEC has been registered and its file loaded, so
        // calling this earlier fails.
        return GLIMMER_EXPLOSIVE_POWER.get();
    }

    public static boolean getGlimmerExplosiveBlockDamage() {
        return GLIMMER_EXPLOSIVE_BLOCK_DAMAGE.get();
    }

    public static double getGlimmerExplosiveHeadDropRate() {
        return GLIMMER_EXPLOSIVE_HEAD_DROP_RATE.get();
    }

    // 矿石掉落配置获取方法
    public static double getCommonOreDropChance() {
        return COMMON_ORE_DROP_CHANCE.get();
    }

    public static double getRareOreDropChance() {
        return RARE_ORE_DROP_CHANCE.get();
    }
}
