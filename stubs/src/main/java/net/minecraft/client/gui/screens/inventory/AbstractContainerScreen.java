// Stand-in for Minecraft's AbstractContainerScreen: a menu's screen, centred.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;
	public int f_97726_ = 176, imageHeight = 166;
	public int f_97735_, f_97736_;

	/**
	 * The inventory argument is ignored in this stub, unlike Minecraft, which takes the player
	 * inventory's title from it.
	 */
	public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.menu = menu;
	}

	public T getMenu() { return menu; }

	@Override
	protected void m_7856_() {
		f_97735_ = (f_96543_ - f_97726_) / 2;
		f_97736_ = (f_96544_ - imageHeight) / 2;
	}

	public int getGuiLeft() { return f_97735_; }
}
