/*
 * Builds the inventory menu for one mercenary, found in the player's level by the entity id read
 * from the opening buffer, and routes shift-clicked stacks between the mercenary's slots and the
 * player's. When the mercenary has an owner, the constructor adds the equipment handler's slots
 * first, then a 3 by 9 grid over miscItems, then the player's inventory. That order fixes the slot
 * indices that m_7648_ and MercenaryScreen depend on. A mercenary without an owner gets a menu
 * with no slots at all.
 */
package dev.buildtool.mercenaries;

import dev.buildtool.satako.Container2;
import dev.buildtool.satako.IntegerColor;
import dev.buildtool.satako.ItemHandlerSlot;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class MercenaryMenu extends Container2 {
    Mercenary mercenary;

    public MercenaryMenu(int containerId, Inventory inventory, FriendlyByteBuf buf) {
        super(Mercenaries.MERCENARY_MENU.get(), containerId);
        // The buffer must carry the entity id of a Mercenary in the player's level; otherwise the
        // cast or the owner check below fails.
        mercenary = (Mercenary)inventory.f_35978_.f_19853_.m_6815_(buf.readInt());

        if (mercenary.getOwner().isPresent()) {
            IItemHandler equipment = mercenary.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
            
            // There is one slot per equipment handler slot, in a column 20 pixels apart left of
            // the grid. Because m_5857_ returns true, any item can be put into any equipment slot
            // by hand, so type routing exists only for shift-clicks.
            for (int i = 0; i < equipment.getSlots(); ++i) {
                this.m_38897_(new ItemHandlerSlot(equipment, i, -40, i * 20) {
                    public boolean m_5857_(ItemStack stack) {
                        return true;
                    }
                }.setColor(new IntegerColor(0xffd9504c)));
            }

            // index runs from 0 to 26 over miscItems, row by row. For example, row 1, column 2 is
            // index 11, drawn at (36, 18), so miscItems needs at least 27 slots.
            int index = 0;
            for (int row = 0; row < 3; ++row) {
                for (int col = 0; col < 9; ++col) {
                    this.m_38897_(new ItemHandlerSlot(mercenary.miscItems, index++, col * 18, row * 18).setColor(new IntegerColor(0xff3d875a)));
                }
            }
            
            // The player's slots are added last, so they start right after the grid: at index 33
            // when the equipment handler has six slots.
            addPlayerInventory(inventory.f_35978_, 0, 80);
        }
    }

    // Slots 0-5 hold equipment, 6-32 the mercenary's items, 33 onwards the player's inventory
    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        Slot slot = this.m_38853_(index);

        // Only an occupied slot is routed here; an empty slot goes straight to the superclass.
        if (slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            Item item = stack.m_41720_();

            // A stack from a mercenary slot (index below 33) is tried against the player's range
            // alone, 33 to the end of the slot list; what it cannot take stays in its slot.
            // From the player's, weapons target the range 0 to 1, shields 1 to 2, armour the slot
            // for its body part, and anything else the item grid from 6 to 33.
            if (index < 33) {
                // When m_38903_ reports that nothing could be moved, the empty stack is returned
                // and the click ends there.
                if (!this.m_38903_(stack, 33, this.f_38839_.size(), false)) {
                    return ItemStack.f_41583_;
                }
            } else if (item instanceof ProjectileWeaponItem || item instanceof TieredItem || item instanceof TridentItem) {
                if (!this.m_38903_(stack, 0, 1, false)) {
                    return ItemStack.f_41583_;
                }
            } else {
                if (item instanceof ShieldItem && !this.m_38903_(stack, 1, 2, false)) {
                    return ItemStack.f_41583_;
                }
                if (item instanceof ArmorItem) {
                    // The body part comes from the stack itself; a chestplate, for example, maps
                    // to CHEST and is tried only against slot 4.
                    EquipmentSlot equipmentSlot = LivingEntity.m_147233_(stack);
                    if (equipmentSlot == EquipmentSlot.FEET && !this.m_38903_(stack, 2, 3, false)) {
                        return ItemStack.f_41583_;
                    } else if (equipmentSlot == EquipmentSlot.LEGS && !this.m_38903_(stack, 3, 4, false)) {
                        return ItemStack.f_41583_;
                    } else if (equipmentSlot == EquipmentSlot.CHEST && !this.m_38903_(stack, 4, 5, false)) {
                        return ItemStack.f_41583_;
                    } else if (equipmentSlot == EquipmentSlot.HEAD && !this.m_38903_(stack, 5, 6, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (!this.m_38903_(stack, 6, 33, false)) {
                    return ItemStack.f_41583_;
                }
            }
        }

        // Reached after a successful merge or for an empty slot, and the final result comes from
        // Container2's handling of the same index.
        return super.m_7648_(playerIn, index);
    }
}
