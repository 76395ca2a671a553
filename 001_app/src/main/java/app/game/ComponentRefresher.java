/*
 * Component listener that calls fitToParent on the given OverlayPanel on every show and resize
 * event, keeping it fitted to its parent; move and hide events change nothing.
 */
package app.game;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class ComponentRefresher implements ComponentListener {
	
	final OverlayPanel owner;
	
	ComponentRefresher(OverlayPanel owner) {
		this.owner = owner;
	}
	
    public void componentShown(ComponentEvent e) {
        owner.fitToParent();
    }

    public void componentResized(ComponentEvent e) {
        owner.fitToParent();

    }

    public void componentMoved(ComponentEvent e) {
        // ignore
    }

    public void componentHidden(ComponentEvent e) {
        // ignore
    }
}
