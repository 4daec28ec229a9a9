/*
 * Registers the client-only pieces on the mod event bus. These are the screen factory for the
 * mercenary menu and the renderer for the mercenary entity.
 */
package dev.buildtool.mercenaries;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {
	@SubscribeEvent
	public static void setup(FMLClientSetupEvent event) {
		// Whenever the server opens a MERCENARY_MENU, the client builds a MercenaryScreen with its
		// last argument set to false.
		MenuScreens.m_96206_(Mercenaries.MERCENARY_MENU.get(), (mercenaryMenu, inventory, component) -> new MercenaryScreen(mercenaryMenu, inventory, component, false));
	}

	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Thirteen skin names are passed, six male and seven female, along with a 0.4 shadow size
		// and a model baked from a fixed player-shaped layer.
		event.registerEntityRenderer(Mercenaries.MERCENARY.get(), renderManager -> new MercenaryRenderer(renderManager, new HumanoidModel<>(renderManager.m_174023_(ModelLayers.f_171162_)), 0.4F, "male1", "male2", "male3", "male4", "male5", "male6", "female1", "female2", "female3", "female4", "female5", "female6", "female7"));
	}
}
