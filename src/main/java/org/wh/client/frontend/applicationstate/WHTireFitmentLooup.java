package org.wh.client.frontend.applicationstate;

/**
 * Lookup of the tire fitment function: a group lookup on the tire and wheel subgroup, of lookup
 * type "tire_fitment".
 */
public class WHTireFitmentLooup extends WHGroupLookup {

	public WHTireFitmentLooup() throws Exception {
		super();
		// Replaces the "group" lookup type set by the WHGroupLookup constructor.
		super.setLookupType(WHLookup.TIRE_FITMENT);
	}
}
