// Stand-in for Forge's NetworkHooks.openGui: the server's menu, then the client's menu from the extra data and its screen.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
	private static int containerCounter;

	public static void openGui(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
		int id = ++containerCounter;
		player.containerMenu = provider.m_7208_(id, player.m_150109_(), player);
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		extraData.accept(buffer);
		Minecraft minecraft = Minecraft.m_91087_();
		// The client menu and screen are made here at once; Forge sends a packet instead.
		AbstractContainerMenu menu = player.containerMenu.getType().factory.create(id, minecraft.f_91074_.m_150109_(), buffer);
		minecraft.m_91152_(MenuScreens.create(menu, minecraft.f_91074_.m_150109_(), provider.m_5446_()));
	}
}
