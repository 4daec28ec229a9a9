/*
 * A screen with one hire button that asks the server to hire a mercenary at the stored block
 * position.
 */
package dev.buildtool.mercenaries;

import dev.buildtool.mercenaries.packets.HireMercenary;
import dev.buildtool.satako.gui.BetterButton;
import dev.buildtool.satako.gui.Screen2;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TranslatableComponent;

public class HiringScreen extends Screen2 {
	private final BlockPos blockPosition;

	public HiringScreen(TranslatableComponent text, BlockPos pos) {
		super(text);
		this.blockPosition = pos;
	}


	@Override
	public void m_7856_() {
		super.m_7856_();
		// The button sits at the screen centre. Clicking it sends the block position in a
		// HireMercenary packet and then closes the screen, leaving the payment check and the
		// spawning to the server.
		m_142416_(new BetterButton(centerX, centerY, new TranslatableComponent("k_mercenaries.hire.mercenary"), button -> {
			Mercenaries.CHANNEL.sendToServer(new HireMercenary(blockPosition));
			f_96541_.f_91074_.m_6915_();
		}));
	}
}
