/*
 * Fixed constants for the wicked use-count, health-penalty, effect and per-tool multiplier
 * settings.
 */
package com.yourname.xpcard.config;

/**
 * 薄情逻辑的配置类
 */
public class WickedConfig {

    /**
     * These are static final primitives and a String, so Java inlines them into callers at compile
     * time, and changing one needs dependent classes to be recompiled.
     */
    public static final int HEALTH_REDUCTION_PER_ARMOR = 2;
    public static final int MAX_HEALTH_REDUCTION = 8;
    public static final int USES_PER_HEALTH_PENALTY = 10;  // 每10次使用扣血一次
    public static final float HEALTH_PENALTY_AMOUNT = 2.0F;
    public static final String USE_COUNT_KEY = "WickedUseCount";

    public static final boolean ENABLE_PARTICLE_EFFECTS = true;
    public static final boolean ENABLE_SOUND_EFFECTS = true;
    public static final boolean SHOW_DEBUG_MESSAGES = true;

    public static final int SWORD_USES_MULTIPLIER = 1;
    public static final int AXE_USES_MULTIPLIER = 2;
    public static final int PICKAXE_USES_MULTIPLIER = 1;
    public static final int SHOVEL_USES_MULTIPLIER = 1;
    public static final int HOE_USES_MULTIPLIER = 1;
}
