/*
 * Pairs an integer id with an EquipmentSlot in two public fields that the constructor fills.
 */
package dev.buildtool.mercenaries.packets;

import net.minecraft.world.entity.EquipmentSlot;

public class DropEquipment {
    public int id;
    public EquipmentSlot slot;

    public DropEquipment(int id, EquipmentSlot slot) {
        this.id = id;
        this.slot = slot;
    }
}
