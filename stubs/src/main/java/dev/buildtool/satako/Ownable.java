// Stand-in for the Satako library's Ownable, written from this mod's calls.
package dev.buildtool.satako;

import java.util.UUID;

public interface Ownable {
	UUID getOwnerUUID();

	default boolean isAlly(Ownable other) {
		return getOwnerUUID() != null && getOwnerUUID().equals(other.getOwnerUUID());
	}
}
