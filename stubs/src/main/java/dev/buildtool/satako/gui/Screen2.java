// Stand-in for the Satako library's Screen2, written from this mod's calls.
package dev.buildtool.satako.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class Screen2 extends Screen {
	protected int centerX, centerY;

	public Screen2(Component title) { super(title); }

	@Override
	public void m_7856_() {
		centerX = f_96543_ / 2;
		centerY = f_96544_ / 2;
	}
}
