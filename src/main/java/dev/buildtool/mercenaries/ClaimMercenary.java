/*
 * Network message holding the entity id of a mercenary to claim.
 */
package dev.buildtool.mercenaries;

public class ClaimMercenary {
	public int id;

	public ClaimMercenary(int id) {
		this.id = id;
	}
}
