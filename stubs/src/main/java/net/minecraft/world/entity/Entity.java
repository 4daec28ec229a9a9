// Stand-in for Minecraft's Entity: id, UUID, position, box, rotation, synched data and removal.
package net.minecraft.world.entity;

import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public abstract class Entity {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	public Level f_19853_;
	public final Random f_19796_ = new Random();
	protected final SynchedEntityData f_19804_ = new SynchedEntityData();
	private final EntityType<?> type;
	private final int id = ENTITY_COUNTER.incrementAndGet();
	private final UUID uuid = UUID.randomUUID();
	private double x, y, z;
	private float yRot, xRot;
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	private Component customName;
	private boolean removed;
	public int tickCount;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.f_19853_ = level;
		m_8097_();
	}

	protected abstract void m_8097_();

	protected abstract void m_7378_(CompoundTag tag);

	protected abstract void m_7380_(CompoundTag tag);

	/**
	 * Only counts ticks; Minecraft's tick also runs fire, air and fluid handling.
	 */
	public void m_8119_() { tickCount++; }

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public int m_142049_() { return id; }
	public UUID m_142081_() { return uuid; }
	public EntityType<?> m_6095_() { return type; }
	public BlockPos m_142538_() { return new BlockPos(x, y, z); }

	public AABB m_142469_() {
		return new AABB(x - type.width / 2, y, z - type.width / 2, x + type.width / 2, y + type.height, z + type.width / 2);
	}

	public float m_146908_() { return yRot; }
	public float m_146909_() { return xRot; }
	public Vec3 m_20182_() { return new Vec3(x, y, z); }
	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }
	public double m_20227_(double fraction) { return y + type.height * fraction; }
	public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

	public double m_20275_(double x, double y, double z) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }

	/**
	 * No client-side check and no pickup delay are set here; Minecraft returns null on the client
	 * and gives the dropped item its default pickup delay.
	 */
	public ItemEntity m_19983_(ItemStack stack) {
		if (stack.m_41619_()) {
			return null;
		}
		ItemEntity item = new ItemEntity(f_19853_, x, y, z, stack);
		f_19853_.m_7967_(item);
		return item;
	}

	public void setCustomName(Component name) { customName = name; }

	public Component m_5446_() {
		return customName != null ? customName : new TranslatableComponent(type.getDescriptionId());
	}

	/**
	 * Plays nothing in this stub; Minecraft plays the sound to nearby players.
	 */
	public void m_5496_(SoundEvent sound, float volume, float pitch) {}
	public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
	public boolean m_6084_() { return !removed; }
	public boolean isRemoved() { return removed; }

	/**
	 * Drops the entity from the level map at once; Minecraft records a removal reason and the
	 * level unloads it afterwards.
	 */
	public void discard() {
		removed = true;
		f_19853_.entities.remove(id);
	}

	public boolean m_6673_(DamageSource source) { return false; }
	public boolean m_6469_(DamageSource source, float amount) { return false; }
	public boolean m_7307_(Entity other) { return false; }
	public InteractionResult m_7111_(Player player, Vec3 hit, InteractionHand hand) { return InteractionResult.PASS; }
	public void m_6352_(Component message, UUID sender) {}
	public <T> LazyOptional<T> getCapability(Capability<T> capability) { return LazyOptional.empty(); }
}
