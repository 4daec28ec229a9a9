// Stand-in for Minecraft's LivingEntity: health, equipment, attributes, effects, the item in use and who hurt whom.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public abstract class LivingEntity extends Entity {
	private final Map<Attribute, Double> attributes = new HashMap<>();
	private final ItemStack[] equipment = new ItemStack[EquipmentSlot.values().length];
	private final List<MobEffectInstance> effects = new ArrayList<>();
	private float health;
	private ItemStack useItem = ItemStack.f_41583_;
	private int ticksUsingItem;
	private LivingEntity lastHurtByMob, lastHurtMob;
	private int lastHurtByMobTimestamp;
	protected int f_20891_;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		if (type.attributes != null) {
			attributes.putAll(type.attributes.values());
		}
		Arrays.fill(equipment, ItemStack.f_41583_);
		health = m_21233_();
	}

	@Override
	protected void m_8097_() {}

	@Override
	protected void m_7378_(CompoundTag tag) {}

	@Override
	protected void m_7380_(CompoundTag tag) {}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (m_6117_()) {
			ticksUsingItem++;
		}
		if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || tickCount - lastHurtByMobTimestamp > 100)) {
			lastHurtByMob = null;
		}
	}

	public static EquipmentSlot m_147233_(ItemStack stack) {
		// Only armor and shields leave the main hand; Minecraft also sends heads, carved pumpkins
		// and elytra to HEAD or CHEST.
		return stack.m_41720_() instanceof ArmorItem armor ? armor.getSlot() : stack.m_41720_() instanceof ShieldItem ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
	}

	public ItemStack m_6844_(EquipmentSlot slot) { return equipment[slot.ordinal()]; }
	public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment[slot.ordinal()] = stack; }

	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
	public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

	public boolean m_21093_(Predicate<ItemStack> predicate) {
		return predicate.test(m_21205_()) || predicate.test(m_21206_());
	}

	public double m_21133_(Attribute attribute) {
		// Missing attributes fall back to their default; Minecraft throws for an attribute the
		// entity does not have.
		return attributes.getOrDefault(attribute, attribute.defaultValue());
	}

	public float m_21223_() { return health; }
	public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
	public boolean m_21224_() { return health <= 0; }

	@Override
	public boolean m_6084_() { return super.m_6084_() && !m_21224_(); }
	/**
	 * Heals even at zero health; Minecraft heals only while health is above zero.
	 */
	public void m_5634_(float amount) { health = Math.min(health + amount, m_21233_()); }
	public boolean m_7292_(MobEffectInstance effect) { return effects.add(effect); }
	public List<MobEffectInstance> getActiveEffects() { return effects; }
	public Random m_21187_() { return f_19796_; }
	public boolean m_142582_(Entity other) { return true; }
	public void m_21166_(EquipmentSlot slot) {}
	public void m_21190_(InteractionHand hand) {}
	public void m_6674_(InteractionHand hand) {}
	protected void m_21203_() {}

	public void m_6672_(InteractionHand hand) {
		if (!m_6117_() && !m_21120_(hand).m_41619_()) {
			useItem = m_21120_(hand);
			ticksUsingItem = 0;
		}
	}

	public boolean m_6117_() { return !useItem.m_41619_(); }
	public ItemStack m_21211_() { return useItem; }
	public int m_21252_() { return m_6117_() ? ticksUsingItem : 0; }

	public void m_21253_() {
		// Passes the ticks used so far; Minecraft passes the ticks still remaining of the item's
		// use duration.
		useItem.m_41720_().releaseUsing(useItem, this, ticksUsingItem);
		m_5810_();
	}

	public void m_5810_() {
		useItem = ItemStack.f_41583_;
		ticksUsingItem = 0;
	}

	public boolean m_21254_() { return false; }
	public ItemStack m_6298_(ItemStack weapon) { return ItemStack.f_41583_; }
	public LivingEntity m_142581_() { return lastHurtByMob; }
	public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
	public LivingEntity m_21214_() { return lastHurtMob; }

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_6673_(source) || m_21224_()) {
			return false;
		}
		if (m_21254_()) {
			m_7909_(amount);
			return false;
		}
		m_6472_(source, amount);
		health = Math.max(health - amount, 0);
		if (source.m_7639_() instanceof LivingEntity attacker) {
			lastHurtByMob = attacker;
			lastHurtByMobTimestamp = tickCount;
			attacker.lastHurtMob = this;
		}
		if (m_21224_()) {
			m_6667_(source);
		}
		return true;
	}

	protected void m_6472_(DamageSource source, float amount) {}
	protected void m_7909_(float amount) {}

	/**
	 * Discards at once; Minecraft drops loot and keeps the body through its death animation.
	 */
	public void m_6667_(DamageSource source) {
		lastHurtByMob = null;
		discard();
	}

	protected int m_6552_(Player player) { return 0; }
	protected boolean m_6125_() { return true; }

	@Override
	@SuppressWarnings("unchecked")
	public <T> LazyOptional<T> getCapability(Capability<T> capability) {
		if (capability != CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
			return super.getCapability(capability);
		}
		return LazyOptional.of((T) new IItemHandlerModifiable() {
			public int getSlots() { return equipment.length; }
			public ItemStack getStackInSlot(int slot) { return m_6844_(EquipmentSlot.values()[slot]); }
			public void setStackInSlot(int slot, ItemStack stack) { m_8061_(EquipmentSlot.values()[slot], stack); }
		});
	}
}
