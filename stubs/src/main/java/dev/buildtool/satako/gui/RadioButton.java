// Stand-in for the Satako library's RadioButton, written from this mod's calls.
package dev.buildtool.satako.gui;

import net.minecraft.network.chat.Component;

public class RadioButton extends BetterButton {
	public boolean selected;
	ButtonGroup group;

	public RadioButton(int x, int y, Component text, OnPress onPress) { super(x, y, text, onPress); }

	@Override
	public void onPress() {
		if (group != null) {
			group.select(this);
		}
		super.onPress();
	}
}
