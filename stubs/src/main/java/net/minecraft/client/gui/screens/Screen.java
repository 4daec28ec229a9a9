// Stand-in for Minecraft's Screen: a title and its widgets in the order added.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	private final Component title;
	private final List<Object> children = new ArrayList<>();
	public Minecraft f_96541_;
	public int f_96543_, f_96544_;

	protected Screen(Component title) { this.title = title; }
	public Component getTitle() { return title; }
	public List<Object> children() { return children; }

	public void init(Minecraft minecraft, int width, int height) {
		f_96541_ = minecraft;
		f_96543_ = width;
		f_96544_ = height;
		children.clear();
		m_7856_();
	}

	protected void m_7856_() {}

	/**
	 * Adds the widget to children only, whereas Minecraft's also adds it to the renderable and
	 * narratable lists.
	 */
	protected <T> T m_142416_(T widget) {
		children.add(widget);
		return widget;
	}
}
