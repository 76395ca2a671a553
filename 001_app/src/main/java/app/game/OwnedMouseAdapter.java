/*
 * Mouse adapter that overrides no handler and only holds its overlay panel owner.
 */
package app.game;

import java.awt.event.MouseAdapter;

class OwnedMouseAdapter extends MouseAdapter {

	final OverlayPanel owner;
	
	OwnedMouseAdapter(OverlayPanel owner) {
		this.owner = owner;
	}
}
