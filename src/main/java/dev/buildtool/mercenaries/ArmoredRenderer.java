/*
 * Renders a humanoid mob with a single fixed skin texture and an armor layer drawn over it. It
 * works for any Mob type paired with a HumanoidModel.
 */
package dev.buildtool.mercenaries;

import javax.annotation.Nonnull;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public class ArmoredRenderer<T extends Mob, M extends HumanoidModel<T>> extends HumanoidMobRenderer<T, M> {
	private final ResourceLocation texture;

	public ArmoredRenderer(EntityRendererProvider.Context renderManagerIn, M model, String textureName, float shadowSize) {
		super(renderManagerIn, model, shadowSize);
		// The texture lives in the mod's namespace under textures/entity, so the name "male1"
		// resolves to k_mercenaries:textures/entity/male1.png.
		texture = new ResourceLocation(Mercenaries.ID, "textures/entity/" + textureName + ".png");
		// Adds a HumanoidArmorLayer built from two armor models baked from fixed model layers, so
		// worn armor is drawn over the body.
		m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(renderManagerIn.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(renderManagerIn.m_174023_(ModelLayers.f_171165_))));
	}

	@Nonnull
	@Override
	public ResourceLocation m_5478_(@Nonnull T entity) {
		return texture;
	}
}
