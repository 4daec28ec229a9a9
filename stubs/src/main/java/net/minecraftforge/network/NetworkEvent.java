// Stand-in for Forge's NetworkEvent: the context a message is handled in.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
	public record Context(ServerPlayer getSender) {
		// The message is handled on the game's one thread already, so the work runs at once.
		public void enqueueWork(Runnable work) { work.run(); }
	}
}
