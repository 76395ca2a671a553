/*
 * Adds no behaviour to Handler3; its constructor passes all five collaborators straight through.
 */
package app.game;

public class RangeHandler extends Handler3 {

	public RangeHandler(RelationsSource scenarios, ModelProvider identities, EntryRecord relations, Clock2 clock, Marker2 ranking) {
		super(scenarios, identities, relations, clock, ranking);
	}
}
