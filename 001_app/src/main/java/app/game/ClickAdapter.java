/*
 * Keeps a GamePanel reference but overrides no MouseAdapter method, so its mouse callbacks do
 * nothing.
 */
package app.game;

import java.awt.event.MouseAdapter;

class ClickAdapter extends MouseAdapter {

	final GamePanel owner;
	
	ClickAdapter(GamePanel owner) {
		this.owner = owner;
	}

    
}
