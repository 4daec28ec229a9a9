// Stand-in for Minecraft's Sensing: nothing stands above the flat ground, so all is in sight.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;

public class Sensing {
	public boolean m_148306_(Entity entity) { return true; }
}
