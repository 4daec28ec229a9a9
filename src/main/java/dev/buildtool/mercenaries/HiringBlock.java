/*
 * A block that, when used, opens the hiring screen for its own position on the client. The server
 * side only reports success, and any hiring happens later through the screen's packet.
 */
package dev.buildtool.mercenaries;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class HiringBlock extends Block {
	public HiringBlock(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
		// Only the client-side call opens the screen, so the server never touches client classes.
		if (worldIn.f_46443_) {
			openScreen(pos);
		}
		// SUCCESS is returned on both sides, so the use counts as handled even where no screen
		// opens.
		return InteractionResult.SUCCESS;
	}

	/**
	 * The Minecraft client class is referenced only inside this client-only method.
	 */
	@OnlyIn(Dist.CLIENT)
	private void openScreen(BlockPos pos) {
		Minecraft.m_91087_().m_91152_(new HiringScreen(new TranslatableComponent("k_mercenaries.hiring"), pos));
	}
}
