// Stand-in for the host's DamageSource (Minecraft 1.20.1): what hurt an entity, directly and in the end.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(String msgId, Entity directEntity, Entity causingEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public String getMsgId() {
        return msgId;
    }

    /** The entity that hit (a projectile, or the attacker itself). */
    public Entity m_7640_() {
        return directEntity;
    }

    /** The entity responsible (a projectile's owner, or the attacker). */
    public Entity m_7639_() {
        return causingEntity;
    }

    /** Whether this source's damage type is in the tag. */
    public boolean m_269533_(TagKey<DamageType> tag) {
        return tag.members().contains(msgId);
    }
}
