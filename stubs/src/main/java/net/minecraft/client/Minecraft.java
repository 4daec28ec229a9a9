// Stand-in for Minecraft's client: the player, the client's level and the open screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Player f_91074_;
	public Level level;
	public Screen screen;

	public static Minecraft m_91087_() { return INSTANCE; }

	public void m_91152_(Screen screen) {
		this.screen = screen;
		if (screen != null) {
			screen.init(this, 427, 240);
		}
	}
}
