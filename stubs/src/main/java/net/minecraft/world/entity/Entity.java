// Stand-in for the host's Entity (Minecraft 1.20.1): position, level, motion, persistent data and removal.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private final RandomSource random = RandomSource.create();
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean removed;

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /** Pitch. */
    public float m_146909_() {
        // Always 0 here, and yaw below likewise, where the game returns the entity's stored
        // rotation.
        return 0.0F;
    }

    /** Yaw. */
    public float m_146908_() {
        return 0.0F;
    }

    public void m_20334_(double dx, double dy, double dz) {
        deltaMovement = new Vec3(dx, dy, dz);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public RandomSource m_217043_() {
        return random;
    }

    /** Removes this entity from its level. */
    public void m_146870_() {
        removed = true;
        level.entities.remove(this);
    }

    public boolean isRemoved() {
        return removed;
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    /** A plain entity takes no damage. */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public ItemEntity m_19998_(ItemLike item) {
        return m_5552_(new ItemStack(item), 0.0F);
    }

    /** Drops the stack into the level at this entity, offset upwards. */
    public ItemEntity m_5552_(ItemStack stack, float offsetY) {
        // An empty stack or a client-side level still spawns a drop here, where the game returns
        // null in both cases.
        ItemEntity drop = new ItemEntity(level, x, y + offsetY, z, stack);
        level.m_7967_(drop);
        return drop;
    }
}
