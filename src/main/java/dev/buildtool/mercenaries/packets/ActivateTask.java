package dev.buildtool.mercenaries.packets;

/**
 * Carries a task string and an int identifying the mercenary.
 */
public class ActivateTask {
	public String task;
    public int mercenary;

    public ActivateTask(String task, int mercenary) {
        this.task = task;
        this.mercenary = mercenary;
    }
}
