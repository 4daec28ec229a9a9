/*
 * Runs on the mod event bus when Forge fires EntityAttributeCreationEvent and registers the
 * mercenary's attribute set. The set starts from Mob's defaults, adds follow range 32, movement
 * speed 0.32, attack damage 1 and swim speed 3, and takes max health from
 * Mercenaries.MERCENARY_HEALTH.
 */
package dev.buildtool.mercenaries;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent attributeCreationEvent) {
        attributeCreationEvent.put(Mercenaries.MERCENARY.get(), Mob.m_21552_().m_22268_(Attributes.f_22277_, 32.0D).m_22268_(Attributes.f_22279_, 0.32D).m_22268_(Attributes.f_22281_, 1.0D).m_22268_(ForgeMod.SWIM_SPEED.get(), 3.0D).m_22268_(Attributes.f_22276_, Mercenaries.MERCENARY_HEALTH.get()).m_22265_());
    }
}
