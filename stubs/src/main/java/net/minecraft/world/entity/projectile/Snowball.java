// Stand-in for the host's Snowball (Minecraft 1.20.1): a thrown item with an owner and a hit hook.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Snowball extends Entity {
    private final Entity owner;
    private ItemStack item = ItemStack.EMPTY;

    public Snowball(Level level, LivingEntity shooter) {
        super(level);
        this.owner = shooter;
        setPos(shooter.m_20185_(), shooter.m_20186_() + 1.5, shooter.m_20189_());
    }

    public Entity getOwner() {
        return owner;
    }

    public void m_37446_(ItemStack stack) {
        item = stack.m_41777_();
        item.m_41764_(1);
    }

    public ItemStack getItem() {
        return item;
    }

    /** Launches in the direction the angles (degrees) give, at the given speed. */
    public void m_37251_(Entity shooter, float pitch, float yaw, float roll, float speed, float spread) {
        double p = Math.toRadians(pitch);
        double w = Math.toRadians(yaw);
        m_20334_(-Math.sin(w) * Math.cos(p) * speed, -Math.sin(Math.toRadians(pitch + roll)) * speed,
                Math.cos(w) * Math.cos(p) * speed);
    }

    /** Called when the snowball hits something: it is removed. */
    protected void m_6532_(HitResult result) {
        m_146870_();
    }

    /** The host's part: the snowball in flight has reached what the result names. */
    public void hit(HitResult result) {
        m_6532_(result);
    }
}
