/*
 * Reloads the map list panel each time it is shown or resized; move and hide events do nothing.
 */
package app.game;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class PanelComponentListener implements ComponentListener {

	final MapListPanel target;

	PanelComponentListener(MapListPanel target) {

		this.target = target;
	}

	public void componentShown(ComponentEvent e) {
		target.reload();
	}

	/**
	 * Each resize event causes a full reload.
	 */
	public void componentResized(ComponentEvent e) {
		target.reload();
	}

	public void componentMoved(ComponentEvent e) {
		/* Not implemented */
	}

	public void componentHidden(ComponentEvent e) {
		/* Not implemented */
	}
}
