/*
 * Client screen for the mercenary menu. It shows health, then either a claim button for a
 * mercenary without an owner or, for an owned one, one-letter labels beside the six equipment
 * slots and a radio group with one button per task. Claiming sends ClaimMercenary and closes the
 * screen; choosing a task sets it on the client's mercenary and sends ActivateTask with the entity
 * id. All widgets are built in m_7856_ from the state at that moment, so the health text does not
 * change while the screen stays open.
 */
package dev.buildtool.mercenaries;

import dev.buildtool.mercenaries.packets.ActivateTask;
import dev.buildtool.mercenaries.tasks.Tasks;
import dev.buildtool.satako.gui.BetterButton;
import dev.buildtool.satako.gui.ButtonGroup;
import dev.buildtool.satako.gui.ContainerScreen2;
import dev.buildtool.satako.gui.Label;
import dev.buildtool.satako.gui.RadioButton;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class MercenaryScreen extends ContainerScreen2<MercenaryMenu> {
    private final Mercenary mercenary;

    public MercenaryScreen(MercenaryMenu container, Inventory playerInventory,
            Component name, boolean drawBorders) {
        super(container, playerInventory, name, drawBorders);
        this.mercenary = container.mercenary;
    }

    @Override
    public void m_7856_() {
        super.m_7856_();

        this.m_142416_(new Label(this.centerX / 2, 2, new TranslatableComponent("k_mercenaries.health").m_130946_(": " + mercenary.m_21223_() + "/" + mercenary.m_21233_())));

        if (mercenary.getOwner().isEmpty()) {
            // The button sits at the screen centre, and the screen closes right after the packet
            // is sent rather than waiting for a reply.
            this.m_142416_(new BetterButton(centerX, centerY, new TranslatableComponent("k_mercenaries.claim"), (button) -> {
                Mercenaries.CHANNEL.sendToServer(new ClaimMercenary(mercenary.m_142049_()));
                f_96541_.f_91074_.m_6915_();
            }));
        } else {
            // Slots 0 to 5 exist only when there is an owner, matching the menu's constructor.
            // Each label is placed 18 pixels left of its slot, using slot coordinates plus the
            // screen offsets f_97735_ and f_97726_/f_97736_.
            Slot mainhand = getSlots().get(0);
            this.m_142416_(new Label(mainhand.f_40220_ + this.f_97735_ - 18, mainhand.f_40221_ + this.f_97736_, new TextComponent("M")));

            Slot offhand = getSlots().get(1);
            this.m_142416_(new Label(offhand.f_40220_ + this.f_97735_ - 18, offhand.f_40221_ + this.f_97736_, new TextComponent("O")));

            Slot feet = getSlots().get(2);
            this.m_142416_(new Label(feet.f_40220_ - 18 + this.f_97735_, feet.f_40221_ + this.f_97736_, new TextComponent("F")));

            Slot legs = getSlots().get(3);
            this.m_142416_(new Label(legs.f_40220_ - 18 + this.f_97735_, legs.f_40221_ + this.f_97736_, new TextComponent("L")));

            Slot chest = getSlots().get(4);
            this.m_142416_(new Label(chest.f_40220_ - 18 + this.f_97735_, chest.f_40221_ + this.f_97736_, new TextComponent("C")));

            Slot head = getSlots().get(5);
            this.m_142416_(new Label(head.f_40220_ - 18 + this.f_97735_, head.f_40221_ + this.f_97736_, new TextComponent("H")));

            ButtonGroup buttonGroup = new ButtonGroup();
            for (Tasks task : Tasks.values()) {
                // Buttons form a column at x f_97735_ plus f_97726_, spaced 20 pixels by ordinal,
                // so the third task sits at y 40.
                RadioButton radioButton = new RadioButton(this.f_97735_ + this.f_97726_, task.ordinal() * 20, new TranslatableComponent("k_mercenaries." + task.id), (button) -> {
                    // The task is set locally before the packet is sent, so the client copy
                    // already shows the choice.
                    mercenary.setCurrentTask(task.id);
                    Mercenaries.CHANNEL.sendToServer(new ActivateTask(task.id, mercenary.m_142049_()));
                });
                buttonGroup.add(radioButton);

                // The button for the current task starts selected; getCurrentTask must not return
                // null here.
                if (mercenary.getCurrentTask().equals(task.id)) {
                    radioButton.selected = true;
                }

                this.m_142416_(radioButton);
            }
            // connect is called only after every task button has been added to the group.
            buttonGroup.connect();
        }
    }
}
