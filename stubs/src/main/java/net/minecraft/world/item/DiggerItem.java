// Stand-in for Minecraft's DiggerItem: its attack damage.
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
	private final float attackDamage;

	public DiggerItem(float attackDamage, Properties properties) {
		super(properties);
		this.attackDamage = attackDamage;
	}

	public float m_41008_() { return attackDamage; }
}
