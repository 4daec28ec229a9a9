// Stand-in for Minecraft's Item: stack size, durability and food.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
	private final int maxStackSize, maxDamage;
	private final FoodProperties food;

	public Item(Properties properties) {
		this.maxStackSize = properties.maxDamage > 0 ? 1 : properties.maxStackSize;
		this.maxDamage = properties.maxDamage;
		this.food = properties.food;
	}

	public int getMaxStackSize() { return maxStackSize; }
	public int getMaxDamage() { return maxDamage; }
	public boolean m_41472_() { return food != null; }
	public FoodProperties getFoodProperties(ItemStack stack, LivingEntity entity) { return food; }
	public boolean m_41475_() { return false; }
	public void releaseUsing(ItemStack stack, LivingEntity entity, int ticksUsed) {}

	public String getDescriptionId() {
		return "item." + ForgeRegistries.ITEMS.getKey(this).toString().replace(':', '.');
	}

	public Component m_7626_(ItemStack stack) { return new TranslatableComponent(getDescriptionId()); }

	public static class Properties {
		private int maxStackSize = 64, maxDamage;
		private FoodProperties food;

		/**
		 * The tab is dropped, unlike Minecraft, which stores it as the item's category.
		 */
		public Properties m_41491_(CreativeModeTab tab) { return this; }

		public Properties durability(int damage) {
			maxDamage = damage;
			return this;
		}

		public Properties food(FoodProperties food) {
			this.food = food;
			return this;
		}
	}
}
