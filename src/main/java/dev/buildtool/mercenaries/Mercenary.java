package dev.buildtool.mercenaries;

import com.mojang.math.Vector3f;

import dev.buildtool.mercenaries.goals.Avoid;
import dev.buildtool.mercenaries.goals.BowAttackGoal;
import dev.buildtool.mercenaries.goals.CrossbowAttackGoal;
import dev.buildtool.mercenaries.goals.RevengeGoal;
import dev.buildtool.mercenaries.goals.TridentAttackGoal;
import dev.buildtool.mercenaries.tasks.Assist;
import dev.buildtool.mercenaries.tasks.Follow;
import dev.buildtool.mercenaries.tasks.GuardPosition;
import dev.buildtool.mercenaries.tasks.ProtectAndAssist;
import dev.buildtool.mercenaries.tasks.ProtectOwner;
import dev.buildtool.mercenaries.tasks.Tasks;
import dev.buildtool.satako.Functions;
import dev.buildtool.satako.ItemHandler;
import dev.buildtool.satako.Ownable;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class Mercenary extends PathfinderMob implements RangedAttackMob, CrossbowAttackMob, MenuProvider, Ownable {
	protected static final EntityDataAccessor<Optional<UUID>> OWNER = SynchedEntityData.m_135353_(Mercenary.class,
			EntityDataSerializers.f_135041_);
	protected static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(Mercenary.class,
			EntityDataSerializers.f_135028_);
	protected static final EntityDataAccessor<String> CURRENT_TASK = SynchedEntityData.m_135353_(Mercenary.class,
			EntityDataSerializers.f_135030_);
	/**
	 * 27 slots, saved under "Misc. items" and dropped on death.
	 */
	public ItemHandler miscItems = new ItemHandler(27);

	public Mercenary(Level level) {
		super(Mercenaries.MERCENARY.get(), level);
		this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
		this.m_21553_(true);
		((GroundPathNavigation) this.m_21573_()).m_26477_(true);
	}

	/**
	 * Returns interaction entity range for this entity.
	 *
	 * @return interaction entity range for this entity.
	 */
	public double getRange() {
		return this.m_21133_(Attributes.f_22277_);
	}

	/**
	 * The mercenary is never removed for being far away from players.
	 *
	 * @param distanceToClosestPlayer distance to the closest player.
	 * @return always false.
	 */
	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	protected boolean m_6125_() {
		return true;
	}

	/**
	 * Updates the swing animation every tick.
	 */
	@Override
	public void m_8119_() {
		m_21203_();
		super.m_8119_();
	}

	/**
	 * Experience given on death.
	 *
	 * @param player the player that killed this mercenary.
	 * @return sum of two attribute values of this mercenary.
	 */
	@Override
	protected int m_6552_(Player player) {
		// The int cast truncates: 2.5 + 20.0 gives 22.
		return (int) (this.m_21133_(Attributes.f_22281_) + this.m_21133_(Attributes.f_22276_));
	}

	/**
	 * Returns sound resource as a result of the end attack progress.
	 *
	 * @return one sound when holding a sword or a digging tool, another otherwise.
	 */
	protected SoundEvent attackSound() {
		Item item = this.m_6844_(EquipmentSlot.MAINHAND).m_41720_();
		if (item instanceof SwordItem || item instanceof DiggerItem) {
			return SoundEvents.f_12316_;
		} else {
			return SoundEvents.f_12314_;
		}
	}

	/**
	 * Plays an attack sound before hitting.
	 *
	 * @param entityIn target to attack.
	 * @return if attacked entity damaged
	 */
	@Override
	public boolean m_7327_(Entity entityIn) {
		if (attackSound() != null) {
			this.m_5496_(attackSound(), 1.0F, this.f_19796_.nextBoolean() ? 1.0F : 0.9F);
		}
		return super.m_7327_(entityIn);
	}

	/**
	 * This entity can spawn everywhere.
	 *
	 * @param levelAccessor level the mob is spawning in
	 * @param spawnType     reason of the spawn
	 * @return always true
	 */
	@Override
	public boolean m_5545_(LevelAccessor levelAccessor, MobSpawnType spawnType) {
		return true;
	}

	/**
	 * Returns what ammunition can be used with this weapon system.
	 *
	 * @param shootable item that can shoot.
	 * @return arrow or arrows that can be shoot.
	 */
	public ItemStack m_6298_(ItemStack shootable) {
		if (shootable.m_41720_() instanceof ProjectileWeaponItem weapon) {
			Predicate<ItemStack> predicate = weapon.m_6437_();
			ItemStack itemstack = ProjectileWeaponItem.m_43010_(this, predicate);
			// With no matching ammunition a new Items.f_42412_ stack is returned, so a projectile
			// weapon always gets a non-empty stack.
			return itemstack.m_41619_() ? new ItemStack(Items.f_42412_) : itemstack;
		} else {
			return ItemStack.f_41583_;
		}
	}

	@Override
	protected void m_8097_() {
		// Parent keys are defined first; OWNER, VARIANT and CURRENT_TASK get their starting values
		// here.
		super.m_8097_();
		this.f_19804_.m_135372_(OWNER, Optional.empty());
		this.f_19804_.m_135372_(VARIANT, 0);
		this.f_19804_.m_135372_(CURRENT_TASK, Tasks.NONE.id);
	}

	/**
	 * @return integer value of appearance for this mercenary.
	 */
	public int getVariant() {
		return this.f_19804_.m_135370_(VARIANT);
	}

	public void setVariant(int variant) {
		this.f_19804_.m_135381_(VARIANT, variant);
	}

	/**
	 * Get player that is owner for this mercenary.
	 *
	 * @return UUID of owner or empty if no one is owner.
	 */
	public Optional<UUID> getOwner() {
		return this.f_19804_.m_135370_(OWNER);
	}

	/**
	 * Set specific player as owner for this mercenary.
	 *
	 * @param owner UUID of player
	 */
	public void setOwner(UUID owner) {
		this.f_19804_.m_135381_(OWNER, Optional.of(owner));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);

		// A tag without Owner leaves the owner at its empty default.
		if (compound.m_128441_("Owner"))
			this.setOwner(compound.m_128342_("Owner"));
		this.setVariant(compound.m_128451_("Appearance"));

		this.miscItems.deserializeNBT(compound.m_128469_("Misc. items"));
		// Without Task the current task stays at Tasks.NONE.id.
		if (compound.m_128441_("Task")) {
			this.setCurrentTask(compound.m_128461_("Task"));
		}
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);

		// Owner is written only when present, matching the key check on load.
		this.getOwner().ifPresent(uuid -> compound.m_128362_("Owner", uuid));
		compound.m_128405_("Appearance", this.getVariant());

		compound.m_128365_("Misc. items", this.miscItems.serializeNBT());
		compound.m_128359_("Task", this.getCurrentTask());
	}

	@Nullable
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
		// nextInt(13) gives a variant of 0 through 12.
		this.setVariant(this.f_19796_.nextInt(13));
		return super.m_6518_(levelAccessor, difficulty, spawnType, spawnData, dataTag);
	}

	/**
	 * With a shield in the off hand, blocks at random half of the time.
	 *
	 * @return are mercenary block the attack at this moment or not.
	 */
	@Override
	public boolean m_21254_() {
		ItemStack off = this.m_21206_();
		if (off.m_41720_() instanceof ShieldItem) {
			// Rerolled on every call, so two calls in the same tick may disagree; the sound plays
			// on each call that returns true.
			boolean blocking = this.f_19796_.nextBoolean();
			if (blocking) {
				this.m_5496_(SoundEvents.f_12346_, 1, 1);
			}
			return blocking;
		} else {
			return super.m_21254_();
		}
	}

	/**
	 * Damages the shield in the off hand and clears the off hand when it breaks.
	 *
	 * @param damage the amount of durability will reduce from his shield.
	 */
	@Override
	protected void m_7909_(float damage) {
		// Hits below 3.0, or no shield in the off hand, leave the shield untouched.
		if (damage >= 3.0F && this.m_21206_().m_41720_() instanceof ShieldItem) {
			int count = 1 + Mth.m_14143_(damage);
			this.m_21206_().m_41622_(count, this, (mercenary) -> mercenary.m_21190_(InteractionHand.OFF_HAND));
			// When the shield breaks, the off hand that held it is emptied.
			if (this.m_21206_().m_41619_()) {
				this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);

				// Pitch ranges from 0.8 to 1.2.
				this.m_5496_(SoundEvents.f_12347_, 0.8F, 0.8F + this.f_19853_.f_46441_.nextFloat() * 0.4F);
			}
		}
	}

	/**
	 * Method from RangedAttackMob: shoots an arrow or throws a trident at the target, depending on the held weapon.
	 *
	 * @param target        Attack Target
	 * @param distanceFactor unused
	 */
	@Override
	public void m_6504_(LivingEntity target, float distanceFactor) {
		this.m_21391_(target, 360.0F, 180.0F);
		Projectile ammunition = null;

		// Bow and crossbow are checked before the trident, so if both kinds match an arrow is
		// fired.
		if (this.m_21093_(stack -> stack.m_41720_() instanceof BowItem || stack.m_41720_() instanceof CrossbowItem)) {
			ammunition = new Arrow(this.f_19853_, this);
		} else if (this.m_21093_(stack -> stack.m_41720_() instanceof TridentItem)) {
			ammunition = new ThrownTrident(f_19853_, this, ItemStack.f_41583_);
		}

		if (ammunition != null) {
			double dx = target.m_20185_() - this.m_20185_();
			double dz = target.m_20189_() - this.m_20189_();
			// Height is measured from the projectile's own spawn height, not the mercenary's.
			double dy = target.m_20227_(0.333) - ammunition.m_20186_();
			double f = Math.sqrt(dx * dx + dz * dz);
			// The aim is raised by 0.2 per block of horizontal distance: a target 10 blocks away
			// horizontally adds 2 to dy. Speed 1.6 with no spread.
			ammunition.m_6686_(dx, dy + f * 0.2, dz, 1.6F, 0);
			// The sound follows its own order: crossbow first, then trident, and a bow falls to
			// the last branch. Pitch is random in 0 to 1.
			if (this.m_21093_(stack -> stack.m_41720_() instanceof CrossbowItem)) {
				this.m_5496_(SoundEvents.f_11847_, 1, this.f_19796_.nextFloat());
			} else if (this.m_21093_(stack -> stack.m_41720_() instanceof TridentItem)) {
				this.m_5496_(SoundEvents.f_12520_, 1, this.f_19796_.nextFloat());
			} else {
				this.m_5496_(SoundEvents.f_12382_, 1, this.f_19796_.nextFloat());
			}

			this.f_19853_.m_7967_(ammunition);
			// Wear goes to the main-hand item and only when something was fired.
			this.m_21205_().m_41622_(1, this, mercenary -> mercenary.m_21166_(EquipmentSlot.MAINHAND));
		}
	}

	/**
	 * Crossbow charging state isn't tracked.
	 *
	 * @param value charging state.
	 */
	@Override
	public void m_6136_(boolean value) {
	}

	/**
	 * Aims and shoots a crossbow projectile at the target.
	 *
	 * @param target         attack target
	 * @param weapon         the crossbow
	 * @param projectile     the projectile to shoot
	 * @param multishotSpray spread angle of the shot
	 */
	@Override
	public void m_5811_(LivingEntity target, ItemStack weapon, Projectile projectile, float multishotSpray) {
		double dx = target.m_20185_() - this.m_20185_();
		double dz = target.m_20189_() - this.m_20189_();
		double d1 = Mth.m_14116_((float) (dx * dx + dz * dz));
		double d2 = target.m_20227_(0.3333333333333333D) - projectile.m_20186_() + d1 * 0.2F;
		Vector3f vector3f = this.m_32332_(target, new Vec3((float) dx, (float) d2, (float) dz), multishotSpray);
		// Spread drops by 4 for each step of m_19028_(), starting at 14.
		projectile.m_6686_(vector3f.m_122239_(), vector3f.m_122260_(), vector3f.m_122269_(), 1.6F, 14 - this.f_19853_.m_46791_().m_19028_() * 4);
		// Pitch lies between 1/1.2, about 0.83, and 1/0.8 = 1.25.
		this.m_5496_(SoundEvents.f_11847_, 1.0F, 1.0F / (this.m_21187_().nextFloat() * 0.4F + 0.8F));
	}

	/**
	 * Resets the idle timer after a crossbow shot.
	 */
	@Override
	public void m_5847_() {
		this.f_20891_ = 0;
	}

	/**
	 * Only the owner, or anyone if there is no owner, can interact. Name tags are applied, food heals
	 * a hurt mercenary, anything else opens the mercenary's menu.
	 *
	 * @param player target
	 * @param hand   player hand
	 * @return PASS if the player isn't the owner, otherwise the name tag result or SUCCESS.
	 */
	@Override
	public InteractionResult m_7111_(Player player, Vec3 hitVec, InteractionHand hand) {
		// A mercenary without an owner accepts interaction from any player.
		if (this.getOwner().isPresent() && !this.getOwner().get().equals(player.m_142081_())) {
			return InteractionResult.PASS;
		}
		ItemStack itemInHand = player.m_21120_(hand);

		if (itemInHand.m_150930_(Items.f_42656_)) {
			InteractionResult interactionResult = itemInHand.m_41647_(player, this, hand);
			// A result failing m_19077_ falls through to the food and menu handling with the same
			// item.
			if (interactionResult.m_19077_()) {
				return interactionResult;
			}
		}

		// Food at full health opens the menu instead. Healing is half the food's m_38744_ value: 6
		// heals 3.
		if (itemInHand.m_41720_().m_41472_() && this.m_21223_() < this.m_21233_()) {
			this.m_5634_(itemInHand.m_41720_().getFoodProperties(itemInHand, player).m_38744_() / 2.0F);
			itemInHand.m_41720_().getFoodProperties(itemInHand, player).m_38749_().forEach(effectInstanceFloatPair -> {
				// Each effect is rolled on its own with its paired chance.
				if (this.f_19796_.nextFloat() < effectInstanceFloatPair.getSecond()) {
					this.m_7292_(effectInstanceFloatPair.getFirst());
				}
			});
			itemInHand.m_41774_(1);
			this.f_19853_.m_6269_(player, this, SoundEvents.f_11912_, this.m_5720_(), 1, 1);
		} else {
			// The menu opens only on the server; the client still reports SUCCESS.
			if (this.f_19853_ instanceof ServerLevel) {
				// The entity id written here and the one written in m_7208_ must stay in the same
				// format, since both feed MercenaryMenu.
				NetworkHooks.openGui((ServerPlayer) player, this, packetBuffer -> packetBuffer.writeInt(this.m_142049_()));
			}
		}

		return InteractionResult.SUCCESS;

	}

	/**
	 * Creates the mercenary menu, passing this entity's id.
	 *
	 * @param containerId windowId
	 * @param inventory   player inventory
	 * @param player      target player
	 * @return the mercenary menu
	 */
	@Nullable
	@Override
	public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
		FriendlyByteBuf byteBuf = Functions.emptyBuffer();
		byteBuf.writeInt(this.m_142049_());
		return new MercenaryMenu(containerId, inventory, byteBuf);
	}

	/**
	 * @return at most 3 mercenaries spawn in one group.
	 */
	@Override
	public int m_6056_() {
		return 3;
	}

	/**
	 * An item candidate for improving one is more good? Let's see!
	 *
	 * @param candidate item that want to replace current item
	 * @param current   already exists in inventory, but we don't want to throw away it
	 * @return more preferable are new item to interact with.
	 */
	@Override
	protected boolean m_7808_(ItemStack candidate, ItemStack current) {
		// Surely ok
		if (current.m_41619_()) {
			return true;
		}

		if (candidate.m_41720_() instanceof SwordItem sworditem) {
			if (current.m_41720_() instanceof SwordItem sword) {
				// Swords rank by m_43299_; only an equal value falls back to m_21477_.
				return sworditem.m_43299_() != sword.m_43299_() ? sworditem.m_43299_() > sword.m_43299_() : this.m_21477_(candidate, current);
			}
			return true;
		} else if (candidate.m_41720_() instanceof BowItem && current.m_41720_() instanceof BowItem) {
			return this.m_21477_(candidate, current);
		} else if (candidate.m_41720_() instanceof CrossbowItem && current.m_41720_() instanceof CrossbowItem) {
			return this.m_21477_(candidate, current);
		} else if (candidate.m_41720_() instanceof ArmorItem armoritem) {

			// If m_44920_ holds for the current piece it is kept before any comparison, whatever
			// the candidate is.
			if (EnchantmentHelper.m_44920_(current)) {
				return false;
			}
			if (current.m_41720_() instanceof ArmorItem armor) {
				// Armor ranks by m_40404_, then m_40405_, and only on a tie in both by m_21477_.
				if (armoritem.m_40404_() != armor.m_40404_()) {
					return armoritem.m_40404_() > armor.m_40404_();
				} else {
					return armoritem.m_40405_() != armor.m_40405_() ? armoritem.m_40405_() > armor.m_40405_() : this.m_21477_(candidate, current);
				}
			}
			return true;
		} else if (candidate.m_41720_() instanceof DiggerItem toolItem) {
			// Any digger beats a held block item, before digger values are compared.
			if (current.m_41720_() instanceof BlockItem) {
				return true;
			}

			if (current.m_41720_() instanceof DiggerItem diggerItem) {
				return toolItem.m_41008_() != diggerItem.m_41008_() ? toolItem.m_41008_() > diggerItem.m_41008_()
						: this.m_21477_(candidate, current);
			}
		}

		// The fallthrough lets the candidate win only when it differs from the current item and
		// the current item is no crossbow, bow, trident, sword or digger; a bow offered against a
		// held sword is refused.
		Item currentItem = current.m_41720_();
		return !(currentItem == candidate.m_41720_() || currentItem instanceof CrossbowItem || currentItem instanceof BowItem || currentItem instanceof TridentItem
				|| currentItem instanceof SwordItem || currentItem instanceof DiggerItem);
	}

	/**
	 * Called only once on entity startup.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();

		// Goals are ordered by these numbers; 6 is skipped and ranged attacks come before melee at
		// 5.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new BowAttackGoal<>(this, 1, 13, 15));
		this.f_21345_.m_25352_(2, new CrossbowAttackGoal<>(this, 1, 15));
		this.f_21345_.m_25352_(3, new TridentAttackGoal(this, 1, 40, 7));
		// Only creepers whose target is this mercenary are avoided.
		this.f_21345_.m_25352_(4, new Avoid<>(this, Creeper.class, 5, 1,1.5, creeper -> creeper.m_5448_() == this));
		this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1, true) {
			protected double m_6639_(LivingEntity attackTarget) {
				// This reach is compared against a squared distance at the check below, so 9 means
				// 3 blocks.
				return 9;
			}

			/**
			 * Hits the enemy when in reach and off cooldown, wearing down the held item.
			 */
			protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {
				double d0 = this.m_6639_(enemy);
				// Besides reach, the attack waits until m_25565_() reaches 0; m_25563_() runs
				// first, before the swing.
				if (distToEnemySqr <= d0 && this.m_25565_() <= 0) {
					this.m_25563_();
					f_25540_.m_6674_(InteractionHand.MAIN_HAND);
					if (f_25540_.m_7327_(enemy)) {
						// Wear is applied only when the hit landed.
						f_25540_.m_21205_().m_41622_(1, f_25540_, mercenary -> mercenary.m_21190_(InteractionHand.MAIN_HAND));
					}
				}
			}
		});
		// Allies by m_7307_, Ownables that pass isAlly, and the owner are excluded from revenge.
		this.f_21345_.m_25352_(7, new RevengeGoal(this,
						livingEntity -> livingEntity.m_7307_(this) || livingEntity instanceof Ownable ownable && isAlly(ownable) || this.getOwner().isPresent() && livingEntity.m_142081_().equals(this.getOwner().get()))
		);
		this.f_21345_.m_25352_(8, new OpenDoorGoal(this, true));
		this.f_21345_.m_25352_(9, new GuardPosition(this));
		this.f_21345_.m_25352_(10, new Follow(this));
		this.f_21345_.m_25352_(11, new ProtectOwner(this));
		this.f_21345_.m_25352_(12, new Assist(this));
		this.f_21345_.m_25352_(13, new ProtectAndAssist(this));

		this.f_21345_.m_25352_(14, new RandomLookAroundGoal(this));
		// The range is read once when goals are set up; later changes to the attribute do not
		// reach this goal.
		this.f_21345_.m_25352_(15, new LookAtPlayerGoal(this, LivingEntity.class, (float) this.getRange()));
	}

	/**
	 * Drops the misc items and tells the owner about the death.
	 *
	 * @param source cause of death.
	 */
	@Override
	public void m_6667_(DamageSource source) {
		// The parent death handling runs first, then the misc items are dropped.
		super.m_6667_(source);
		miscItems.getItems().forEach(this::m_19983_);
		this.getOwner().ifPresent(uuid -> {
			// The message is sent only on the server, and only when the owner is found by m_46003_
			// in this mercenary's level.
			if (!this.f_19853_.f_46443_) {
				Player player = this.f_19853_.m_46003_(uuid);
				if (player != null) {
					player.m_6352_(new TranslatableComponent("k_mercenaries.mercenary.died", this.m_5446_()), this.m_142081_());
				}
			}
		});
	}

	/**
	 * @return current task.
	 */
	public String getCurrentTask() {
		return this.f_19804_.m_135370_(CURRENT_TASK);
	}

	public void setCurrentTask(String task) {
		this.f_19804_.m_135381_(CURRENT_TASK, task);
	}

	/**
	 * Prevent hitting mercenary by owner.
	 *
	 * @param source damage source.
	 * @return true if the damage comes from the owner.
	 */
	@Override
	public boolean m_6673_(DamageSource source) {
		// Only damage whose m_7639_ is a player is judged here; any other source goes to the
		// parent.
		if (source.m_7639_() instanceof Player player) {
			return this.getOwner().isPresent() && this.getOwner().get().equals(player.m_142081_());
		} else {
			return super.m_6673_(source);
		}
	}

	/**
	 * A function to see if the mercenary may teleport to the given position.
	 *
	 * @param target A BlockPos specifying the location that the mercenary is trying to teleport to.
	 * @return true if the mercenary is able to teleport to the given position.
	 */
	private boolean canTeleportTo(BlockPos target) {
		BlockPathTypes blockpathtypes = WalkNodeEvaluator.m_77604_(this.f_19853_, target.m_122032_());
		if (blockpathtypes != BlockPathTypes.WALKABLE) {
			return false;
		} else {
			// The shift is the difference between the target and the current block, so the current
			// box is moved by that much and tested there.
			BlockPos blockpos = target.m_141950_(this.m_142538_());
			return this.f_19853_.m_45756_(this, this.m_142469_().m_82338_(blockpos));
		}
	}

	/**
	 * Teleports to the given position unless it is within 2 blocks of the owner or not suitable.
	 *
	 * @param x          X-coordinate of position
	 * @param y          Y-coordinate of position
	 * @param z          Z-coordinate of position
	 * @param owner      owner of this mercenary
	 * @return true if successfully teleported
	 */
	private boolean tryTeleportTo(int x, int y, int z, Player owner) {
		// Only x and z are tested; a spot within 2 blocks of the owner on both axes is refused at
		// any height.
		if (Math.abs(x - owner.m_20185_()) < 2.0D && Math.abs(z - owner.m_20189_()) < 2.0D) {
			return false;
		} else if (!this.canTeleportTo(new BlockPos(x, y, z))) {
			return false;
		} else {
			// Centred in the block on x and z, rotation kept, then the current path is dropped.
			this.m_7678_(x + 0.5D, y, z + 0.5D, this.m_146908_(), this.m_146909_());
			this.f_21344_.m_26573_();
			return true;
		}
	}

	/**
	 * Teleports this mercenary next to the owner.
	 * It will try 10 times to teleport to the random position around the owner. If all attempts fail, mercenary will not teleport.
	 */
	public void teleportToOwner(Player owner) {

		BlockPos blockpos = owner.m_142538_();

		// Offsets are -3..3 on x and z and -1..1 on y; after 10 failed tries nothing happens and
		// nothing is reported.
		for (int i = 0; i < 10; ++i) {
			int dx = this.randomIntInclusive(-3, 3);
			int dy = this.randomIntInclusive(-1, 1);
			int dz = this.randomIntInclusive(-3, 3);
			boolean teleported = this.tryTeleportTo(blockpos.m_123341_() + dx, blockpos.m_123342_() + dy, blockpos.m_123343_() + dz, owner);

			if (teleported) {
				return;
			}
		}
	}

	/**
	 * Utility method of obtaining a random number between min and max, both sides included.
	 *
	 * @param min lower bound
	 * @param max upper bound
	 * @return random number between min and max (both sides included)
	 */
	private int randomIntInclusive(int min, int max) {
		// With -3 and 3 this is nextInt(7) - 3, giving -3..3.
		return this.m_21187_().nextInt(max - min + 1) + min;
	}

	/**
	 * Damages the items worn in the armor slots.
	 *
	 * @param damageSource The source of the damage
	 * @param damage       The amount of damage dealt to the mercenary
	 */
	@Override
	protected void m_6472_(DamageSource damageSource, float damage) {
		if (damage <= 0) {
			return;
		}
		// A quarter of the damage, at least 1, truncated by the int cast at each slot: 10 gives
		// 2.5 and wears 2; 2 gives 0.5, raised to 1.
		damage = damage / 4;
		if (damage < 1) {
			damage = 1;
		}
		ItemStack feetItem = this.m_6844_(EquipmentSlot.FEET);
		// Only an ArmorItem is worn down, and by fire only one whose item reports false from
		// m_41475_().
		if ((!damageSource.m_19384_() || !feetItem.m_41720_().m_41475_()) && feetItem.m_41720_() instanceof ArmorItem) {
			feetItem.m_41622_((int) damage, this, (mercenary) -> mercenary.m_21166_(EquipmentSlot.FEET));
		}

		ItemStack legsItem = this.m_6844_(EquipmentSlot.LEGS);
		if ((!damageSource.m_19384_() || !legsItem.m_41720_().m_41475_()) && legsItem.m_41720_() instanceof ArmorItem) {
			legsItem.m_41622_((int) damage, this, (mercenary) -> mercenary.m_21166_(EquipmentSlot.LEGS));
		}

		ItemStack chestItem = this.m_6844_(EquipmentSlot.CHEST);
		if ((!damageSource.m_19384_() || !chestItem.m_41720_().m_41475_()) && chestItem.m_41720_() instanceof ArmorItem) {
			chestItem.m_41622_((int) damage, this, (mercenary) -> mercenary.m_21166_(EquipmentSlot.CHEST));
		}

		ItemStack headItem = this.m_6844_(EquipmentSlot.HEAD);
		if ((!damageSource.m_19384_() || !headItem.m_41720_().m_41475_()) && headItem.m_41720_() instanceof ArmorItem) {
			headItem.m_41622_((int) damage, this, (mercenary) -> mercenary.m_21166_(EquipmentSlot.HEAD));
		}
	}

	/**
	 * @param entity entity to check.
	 * @return true for the owner and for mercenaries of the same owner.
	 */
	@Override
	public boolean m_7307_(Entity entity) {
		if (entity instanceof Mercenary mercenary) {
			// Both must have an owner, so two ownerless mercenaries are never allies.
			return mercenary.getOwner().isPresent() && this.getOwner().isPresent() && this.getOwner().equals(mercenary.getOwner());
		} else if (entity instanceof Player player) {
			return this.getOwner().isPresent() && this.getOwner().get().equals(player.m_142081_());
		}

		return super.m_7307_(entity);
	}

	/**
	 * Obtain an nullable version of UUID for owner.
	 *
	 * @return null if no owner exists.
	 */
	public UUID getOwnerUUID() {
		// Null when the mercenary has no owner.
		return this.getOwner().orElse(null);
	}
}
