// Stand-in for Minecraft's Mob: goals, navigation, target and the pick-up of dropped gear.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public abstract class Mob extends LivingEntity {
	public final GoalSelector f_21345_ = new GoalSelector();
	protected PathNavigation f_21344_ = new GroundPathNavigation(this);
	private final LookControl lookControl = new LookControl();
	private final MoveControl moveControl = new MoveControl();
	private final Sensing sensing = new Sensing();
	private LivingEntity target;
	private boolean canPickUpLoot;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		if (!level.f_46443_) {
			m_8099_();
		}
	}

	public static AttributeSupplier.Builder m_21552_() {
		return new AttributeSupplier.Builder().m_22268_(Attributes.f_22277_, 16);
	}

	protected void m_8099_() {}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_19853_.f_46443_ || !m_6084_()) {
			return;
		}
		f_21345_.tick();
		if (canPickUpLoot) {
			// The box grows 1 on every axis and no mobGriefing rule is checked; Minecraft grows it
			// 1 only sideways.
			for (ItemEntity item : f_19853_.m_45976_(ItemEntity.class, m_142469_().m_82400_(1))) {
				EquipmentSlot slot = m_147233_(item.getItem());
				ItemStack current = m_6844_(slot);
				if (item.pickupDelay <= 0 && m_7808_(item.getItem(), current)) {
					m_19983_(current);
					m_8061_(slot, item.getItem());
					item.discard();
				}
			}
		}
	}

	public boolean m_7327_(Entity target) {
		// Only the attack damage attribute counts; Minecraft adds enchantment damage, knockback
		// and fire aspect.
		return target.m_6469_(DamageSource.mobAttack(this), (float) m_21133_(Attributes.f_22281_));
	}

	/**
	 * Accepts only an empty slot; Minecraft's check also swaps in better weapons and armor.
	 */
	protected boolean m_7808_(ItemStack candidate, ItemStack current) { return current.m_41619_(); }

	protected boolean m_21477_(ItemStack candidate, ItemStack current) {
		return candidate.getDamageValue() < current.getDamageValue();
	}

	public void m_21553_(boolean canPickUpLoot) { this.canPickUpLoot = canPickUpLoot; }
	public void m_21561_(boolean aggressive) {}
	public void m_21391_(Entity entity, float yMax, float xMax) {}
	public void m_21441_(BlockPathTypes type, float malus) {}
	public LookControl m_21563_() { return lookControl; }
	public MoveControl m_21566_() { return moveControl; }
	public PathNavigation m_21573_() { return f_21344_; }
	public Sensing m_21574_() { return sensing; }
	public LivingEntity m_5448_() { return target; }
	public void m_6710_(LivingEntity target) { this.target = target; }
	public boolean m_5545_(LevelAccessor level, MobSpawnType spawnType) { return true; }
	public int m_6056_() { return 4; }
	public boolean m_6785_(double distanceToClosestPlayer) { return true; }

	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag tag) {
		return spawnData;
	}
}
