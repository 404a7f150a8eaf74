// Stand-in for the host's LivingEntity (Minecraft 1.20.1): health, attributes, equipment, and hurting with Forge's damage events.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.NonNullList;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    /** Armor slots, feet first. */
    protected final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    private ItemStack mainHand = ItemStack.EMPTY;
    private float health;
    private boolean dead;
    private DamageSource lastDamageSource;

    public LivingEntity(Level level) {
        super(level);
        attributes.put(Attributes.f_22276_, new AttributeInstance(Attributes.f_22276_));
        attributes.put(Attributes.f_22284_, new AttributeInstance(Attributes.f_22284_));
        health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return (float) m_21051_(Attributes.f_22276_).m_22135_();
    }

    public boolean m_6084_() {
        return !isRemoved() && health > 0;
    }

    /** The armor attribute, to which the worn pieces add their armor. */
    public int m_21230_() {
        return (int) Math.floor(m_21051_(Attributes.f_22284_).m_22135_());
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public Iterable<ItemStack> m_6168_() {
        return armor;
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : ItemStack.EMPTY;
    }

    /** Puts the stack in the slot; on the server the host notices the change and posts LivingEquipmentChangeEvent. */
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            mainHand = stack;
        } else {
            armor.set(slot.m_20749_(), stack);
            UUID id = UUID.nameUUIDFromBytes(("armor " + slot).getBytes());
            m_21051_(Attributes.f_22284_).m_22120_(id);
            if (stack.m_41720_() instanceof ArmorItem piece) {
                m_21051_(Attributes.f_22284_).m_22118_(new AttributeModifier(id, "Armor modifier", piece.m_40404_(), AttributeModifier.Operation.ADDITION));
            }
        }
        if (!m_9236_().f_46443_) {
            MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this));
        }
    }

    public boolean isDead() {
        return dead;
    }

    public DamageSource getLastDamageSource() {
        return lastDamageSource;
    }

    /**
     * Hurts this entity on the server: LivingHurtEvent (cancelling stops it, its amount carries on),
     * the armor step (left out for damage that bypasses armor), LivingDamageEvent, then the health is
     * lowered, and LivingDeathEvent is posted once at 0.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || dead) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0) return false;
        float taken = hurt.getAmount();
        if (!source.m_269533_(DamageTypeTags.f_268490_)) {
            taken = afterArmor(taken);
        }
        LivingDamageEvent damage = new LivingDamageEvent(this, source, taken);
        if (MinecraftForge.EVENT_BUS.post(damage)) return false;
        lastDamageSource = source;
        m_21153_(health - damage.getAmount());
        if (health <= 0) {
            dead = true;
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        }
        return true;
    }

    /**
     * The armor step: the armor takes off 4% a point, less as the hit grows and toughness slows that,
     * at least a fifth of the armor's share and at most 80%.
     */
    private float afterArmor(float amount) {
        float toughness = 0;
        for (ItemStack piece : armor) {
            if (piece.m_41720_() instanceof ArmorItem armorItem) toughness += armorItem.m_40405_();
        }
        float armorValue = m_21230_();
        float effective = Math.max(armorValue - amount / (2.0F + toughness / 4.0F), armorValue * 0.2F);
        return amount * (1.0F - Math.min(effective, 20.0F) / 25.0F);
    }
}
