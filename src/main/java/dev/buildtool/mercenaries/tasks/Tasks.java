/*
 * Lists the mercenary task kinds, each with the string id that the goals compare against
 * getCurrentTask().
 */
package dev.buildtool.mercenaries.tasks;

public enum Tasks {
    NONE("none"),
    FOLLOW("follow_owner"),
    PROTECT("protect_owner"),
    ASSIST("assist_owner"),
    PROTECT_AND_ASSIST("protect_and_assist"),
    GUARD_POSITION("guard");

    public final String id;
    Tasks(String id) {
        this.id = id;
    }
}
