/*
 * Carries a task id string and a mercenary's integer id in public fields set by the constructor.
 */
package dev.buildtool.mercenaries.packets;

public class ActivateTask {
	public String task;
    public int mercenaryId;

    public ActivateTask(String task, int mercenaryId) {
        this.task = task;
        this.mercenaryId = mercenaryId;
    }
}
