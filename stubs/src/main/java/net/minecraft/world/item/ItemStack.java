// Stand-in for Minecraft's ItemStack: item, count, damage, tag and custom name.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);
	private final Item item;
	private int count, damage;
	private CompoundTag tag;
	private Component hoverName;

	public ItemStack(Item item) { this(item, 1); }

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	/**
	 * Reads only id, Count and a top-level Damage, unlike Minecraft, which keeps damage inside the
	 * tag and also loads the tag.
	 */
	public static ItemStack of(CompoundTag tag) {
		ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id"))), tag.m_128451_("Count"));
		stack.damage = tag.m_128451_("Damage");
		return stack;
	}

	/**
	 * Writes Count and Damage as ints and no tag, unlike Minecraft, which writes Count as a byte
	 * and saves the tag.
	 */
	public CompoundTag save(CompoundTag tag) {
		tag.m_128359_("id", ForgeRegistries.ITEMS.getKey(m_41720_()).toString());
		tag.m_128405_("Count", count);
		tag.m_128405_("Damage", damage);
		return tag;
	}

	public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
	public boolean m_41619_() { return item == null || item == Items.AIR || count <= 0; }
	public boolean m_150930_(Item item) { return m_41720_() == item; }
	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	public void m_41774_(int amount) { count -= amount; }

	public ItemStack split(int amount) {
		ItemStack part = m_41777_();
		part.count = Math.min(amount, count);
		count -= part.count;
		return part;
	}

	public int getMaxStackSize() { return m_41720_().getMaxStackSize(); }
	public int getDamageValue() { return damage; }
	public void setDamageValue(int damage) { this.damage = damage; }

	public CompoundTag getOrCreateTag() {
		if (tag == null) {
			tag = new CompoundTag();
		}
		return tag;
	}

	public ItemStack setHoverName(Component name) {
		hoverName = name;
		return this;
	}

	/**
	 * The copy shares the same tag object, unlike Minecraft, which copies the tag.
	 */
	public ItemStack m_41777_() {
		ItemStack copy = new ItemStack(item, count);
		copy.damage = damage;
		copy.tag = tag;
		copy.hoverName = hoverName;
		return copy;
	}

	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
		if (m_41720_().getMaxDamage() > 0) {
			damage += amount;
			if (damage >= m_41720_().getMaxDamage()) {
				onBroken.accept(entity);
				m_41774_(1);
				damage = 0;
			}
		}
	}

	public InteractionResult m_41647_(Player player, LivingEntity entity, InteractionHand hand) {
		if (m_150930_(Items.f_42656_) && hoverName != null && !(entity instanceof Player)) {
			entity.setCustomName(hoverName);
			m_41774_(1);
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}

	@Override
	public String toString() { return count + " " + ForgeRegistries.ITEMS.getKey(m_41720_()); }
}
