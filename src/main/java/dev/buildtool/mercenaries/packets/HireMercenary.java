/*
 * Holds one BlockPos, hireblockpos, given to the constructor.
 */
package dev.buildtool.mercenaries.packets;

import net.minecraft.core.BlockPos;

public class HireMercenary {
	public BlockPos hireblockpos;
	
	public HireMercenary(BlockPos hireblockpos) {
		this.hireblockpos = hireblockpos;
	}
}
