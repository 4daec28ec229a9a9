/*
 * Picks each mercenary's texture from its variant: the constructor passes the first texture name
 * to ArmoredRenderer and keeps the whole array, and m_5478_ indexes that array with getVariant()
 * on every call.
 */
package dev.buildtool.mercenaries;

import javax.annotation.Nonnull;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws a mercenary with the texture named for its appearance: textureNames[getVariant()].
 */
public class MercenaryRenderer extends ArmoredRenderer<Mercenary, HumanoidModel<Mercenary>> {
	private final String[] textureNames;

	public MercenaryRenderer(EntityRendererProvider.Context renderManagerIn, HumanoidModel<Mercenary> model, float shadowSize, String... textureNames) {
		// textureNames needs at least one entry, or index 0 throws.
		super(renderManagerIn, model, textureNames[0], shadowSize);
		this.textureNames = textureNames;
	}

	@Nonnull
	@Override
	public ResourceLocation m_5478_(@Nonnull Mercenary entity) {
		// With SavingTest's thirteen names, variant 6 gives
		// "k_mercenaries:textures/entity/female1.png"; a variant outside the array throws.
		return new ResourceLocation(Mercenaries.ID, "textures/entity/" + textureNames[entity.getVariant()] + ".png");
	}
}
