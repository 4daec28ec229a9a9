// Stand-in for the Satako library's Label, written from this mod's calls: text at a place.
package dev.buildtool.satako.gui;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Label extends AbstractWidget {
	public Label(int x, int y, Component text) { super(x, y, text.getString().length() * 6, 9, text); }
}
