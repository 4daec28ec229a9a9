// Stand-in for Minecraft's EntityType: a factory, a category, a size and the attributes made for it.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
	public static final EntityType<Creeper> CREEPER = Builder.m_20704_(Creeper::new, MobCategory.MONSTER).m_20699_(0.6F, 1.7F).m_20712_("creeper");
	public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>m_20704_(null, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
	public static final EntityType<Arrow> ARROW = Builder.<Arrow>m_20704_(null, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("arrow");
	public static final EntityType<ThrownTrident> TRIDENT = Builder.<ThrownTrident>m_20704_(null, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("trident");
	private final EntityFactory<T> factory;
	private final MobCategory category;
	float width, height;
	private String id;
	public AttributeSupplier attributes;

	private EntityType(EntityFactory<T> factory, MobCategory category) {
		this.factory = factory;
		this.category = category;
	}

	/**
	 * A null factory, as given to the player, item, arrow and trident types, throws here;
	 * Minecraft creates those entities, or gives null for the player.
	 */
	public T m_20615_(Level level) { return factory.create(this, level); }
	public MobCategory m_20674_() { return category; }

	public String getDescriptionId() {
		ResourceLocation key = ForgeRegistries.ENTITIES.getKey(this);
		return "entity." + (key == null ? "minecraft." + id : key.namespace() + "." + key.path());
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityType<T> type;

		private Builder(EntityType<T> type) { this.type = type; }

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(new EntityType<>(factory, category));
		}

		public Builder<T> m_20699_(float width, float height) {
			type.width = width;
			type.height = height;
			return this;
		}

		public EntityType<T> m_20712_(String id) {
			type.id = id;
			return type;
		}
	}
}
