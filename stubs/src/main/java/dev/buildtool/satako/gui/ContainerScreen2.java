// Stand-in for the Satako library's ContainerScreen2, written from this mod's calls.
package dev.buildtool.satako.gui;

import java.util.List;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class ContainerScreen2<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
	protected int centerX, centerY;

	public ContainerScreen2(T menu, Inventory inventory, Component title, boolean drawBorders) {
		super(menu, inventory, title);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		centerX = f_96543_ / 2;
		centerY = f_96544_ / 2;
	}

	public List<Slot> getSlots() { return menu.f_38839_; }
}
