// Stand-in for Minecraft's FoodProperties: nutrition and effects with their chances.
package net.minecraft.world.item.food;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;

public record FoodProperties(int m_38744_, List<Pair<MobEffectInstance, Float>> m_38749_) {
}
