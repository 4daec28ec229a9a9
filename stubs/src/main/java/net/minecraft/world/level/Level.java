// Stand-in for Minecraft's Level: one flat world, solid below y = 0; its entities by id.
package net.minecraft.world.level;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level implements LevelAccessor, BlockGetter {
	public final boolean f_46443_;
	public final Random f_46441_ = new Random();
	public final Map<Integer, Entity> entities;

	public Level(boolean clientSide, Map<Integer, Entity> entities) {
		this.f_46443_ = clientSide;
		this.entities = entities;
	}

	/**
	 * Returns true even when the id is taken and the old entity kept, unlike Minecraft, which
	 * returns false then.
	 */
	public boolean m_7967_(Entity entity) {
		entities.putIfAbsent(entity.m_142049_(), entity);
		return true;
	}

	public Entity m_6815_(int id) { return entities.get(id); }

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
		return entities.values().stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_142469_().intersects(box) && predicate.test(e)).toList();
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		return m_6443_(type, box, e -> true);
	}

	public Player m_46003_(UUID uuid) {
		return entities.values().stream().filter(e -> e instanceof Player && e.m_142081_().equals(uuid)).map(Player.class::cast).findFirst().orElse(null);
	}

	/**
	 * Always NORMAL, unlike Minecraft, which returns the world's set difficulty.
	 */
	public Difficulty m_46791_() { return Difficulty.NORMAL; }
	public boolean m_45756_(Entity entity, AABB box) { return box.minY >= 0; }

	public void m_6269_(Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}
}
