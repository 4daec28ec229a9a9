// Stand-in for Minecraft's ItemEntity: a dropped stack and its pick-up delay.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private final ItemStack stack;
	public int pickupDelay = 10;

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		super(EntityType.ITEM, level);
		this.stack = stack;
		m_6034_(x, y, z);
	}

	public ItemStack getItem() { return stack; }
	public void m_32010_(int delay) { pickupDelay = delay; }

	/**
	 * Only counts down the delay, unlike Minecraft, where items also fall, merge and despawn.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();
		if (pickupDelay > 0) {
			pickupDelay--;
		}
	}

	@Override
	protected void m_8097_() {}

	@Override
	protected void m_7378_(CompoundTag tag) {}

	@Override
	protected void m_7380_(CompoundTag tag) {}
}
