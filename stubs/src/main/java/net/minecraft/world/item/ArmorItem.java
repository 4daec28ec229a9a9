// Stand-in for Minecraft's ArmorItem: its slot, defence and toughness.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
	private final EquipmentSlot slot;
	private final int defense;
	private final float toughness;

	public ArmorItem(EquipmentSlot slot, int defense, float toughness, Properties properties) {
		super(properties);
		this.slot = slot;
		this.defense = defense;
		this.toughness = toughness;
	}

	public EquipmentSlot getSlot() { return slot; }
	public int m_40404_() { return defense; }
	public float m_40405_() { return toughness; }
}
