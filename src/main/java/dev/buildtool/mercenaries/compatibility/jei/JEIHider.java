/*
 * JEI plugin that registers itself as the container handler for MercenaryScreen. For that screen
 * it returns one extra area, which JEI treats as occupied by the GUI. The rectangle starts at the
 * GUI's left edge and at y 0, and is as wide and tall as the whole window.
 */
package dev.buildtool.mercenaries.compatibility.jei;

import dev.buildtool.mercenaries.Mercenaries;
import dev.buildtool.mercenaries.MercenaryScreen;

import java.util.Collections;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.registration.IGuiHandlerRegistration;

import net.minecraft.client.renderer.Rect2i;
import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public class JEIHider implements IModPlugin, IGuiContainerHandler<MercenaryScreen> {

    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation(Mercenaries.ID, "jei");
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        registration.addGuiContainerHandler(MercenaryScreen.class, this);
    }

    @Override
    public List<Rect2i> getGuiExtraAreas(MercenaryScreen containerScreen) {
        // Everything to the right of guiLeft is covered, including the task radio buttons, which
        // sit beyond the image's right edge.
        return Collections.singletonList(new Rect2i(containerScreen.getGuiLeft(), 0, containerScreen.f_96543_, containerScreen.f_96544_));
    }
}
