// Stand-in for Minecraft's MoveControl: nothing moves by itself here.
package net.minecraft.world.entity.ai.control;

public class MoveControl {
	public void m_24988_(float forward, float sideways) {}
}
