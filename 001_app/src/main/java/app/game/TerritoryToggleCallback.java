/*
 * Applies a territory inclusion choice from a province edit dialog to a region's land list when
 * the user confirms with OK, then repaints the map.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class TerritoryToggleCallback implements DialogResultListener {
	final MapEditListener owner;
	final ProvinceEditDialog3 toggleState;
	final Region territories;
	final int territoryId;
	
	TerritoryToggleCallback(MapEditListener owner, ProvinceEditDialog3 toggleState, Region territories, int territoryId) {
		this.owner = owner;
		this.toggleState = toggleState;
		this.territories = territories;
		this.territoryId = territoryId;
	}

	@Override
	public void onResult(Choice result) {
		// does the user want to save the change?
		if (result == Choice.OK) {
			// add or remove the territory
			if (toggleState.isIncluded()) {
				// The contains checks keep the list free of duplicates, so confirming the same
				// choice twice changes nothing.
				if (territories.getLands().contains(territoryId) == false) {
					territories.getLands().add(territoryId);
				}
			} else {
				if (territories.getLands().contains(territoryId)) {
					// Boxing makes this remove the value, such as territory 5, rather than the
					// element at position 5.
					territories.getLands().remove(Integer.valueOf(territoryId));
				}
			}
		
			// repaint the map
			owner.controller.mapPanel.repaint();				
		}
	}
}
