// Stand-in for the Satako library's ButtonGroup, written from this mod's calls: one selected radio button at a time.
package dev.buildtool.satako.gui;

import java.util.ArrayList;
import java.util.List;

public class ButtonGroup {
	private final List<RadioButton> buttons = new ArrayList<>();

	public void add(RadioButton button) { buttons.add(button); }
	public void connect() { buttons.forEach(button -> button.group = this); }
	void select(RadioButton selected) { buttons.forEach(button -> button.selected = button == selected); }
}
