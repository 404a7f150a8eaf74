// Stand-in for the host's SoundEvents (Minecraft 1.20.1): the sounds the mod plays, as distinct objects.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12473_ = new SoundEvent("f_12473_");
    public static final SoundEvent f_11913_ = new SoundEvent("f_11913_");
    public static final SoundEvent f_11677_ = new SoundEvent("f_11677_");
    public static final SoundEvent f_11673_ = new SoundEvent("f_11673_");
    public static final SoundEvent f_11679_ = new SoundEvent("f_11679_");
}
