// Stand-in for the host's DamageTypeTags (Minecraft 1.20.1): the damage type tags the sources read.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    /** Damage the armor step leaves out: of the types the stand-in builds, magic. */
    public static final TagKey<DamageType> f_268490_ = new TagKey<>("minecraft:bypasses_armor", Set.of("magic"));
}
