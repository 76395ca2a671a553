package app.game;

import java.awt.event.MouseAdapter;

/**
 * Inherits MouseAdapter's empty handlers and only holds the owning panel.
 */
class ClickAdapter extends MouseAdapter {

	final Panel owner;
	
	ClickAdapter(Panel owner) {
		this.owner = owner;
	}

    
}
