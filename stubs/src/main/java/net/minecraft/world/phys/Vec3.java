// Stand-in for the host's Vec3 (Minecraft 1.20.1): a point or a motion.
package net.minecraft.world.phys;

public class Vec3 {
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public double distanceTo(double x, double y, double z) {
        return Math.sqrt((f_82479_ - x) * (f_82479_ - x) + (f_82480_ - y) * (f_82480_ - y) + (f_82481_ - z) * (f_82481_ - z));
    }
}
