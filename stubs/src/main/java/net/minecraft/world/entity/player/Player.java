// Stand-in for Minecraft's Player: an inventory, the open menu and the chat messages received.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	public final List<Component> messages = new ArrayList<>();
	public AbstractContainerMenu containerMenu;

	public Player(Level level) { super(EntityType.PLAYER, level); }
	public Inventory m_150109_() { return inventory; }

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? inventory.getItem(inventory.selected) : super.m_6844_(slot);
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND) {
			inventory.setItem(inventory.selected, stack);
		} else {
			super.m_8061_(slot, stack);
		}
	}

	public boolean m_5833_() { return false; }

	/**
	 * Leaves containerMenu null, unlike Minecraft, where the player's own inventory menu takes its
	 * place.
	 */
	public void m_6915_() {
		containerMenu = null;
		Minecraft.m_91087_().m_91152_(null);
	}

	@Override
	public void m_6352_(Component message, UUID sender) { messages.add(message); }
}
