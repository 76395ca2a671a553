/*
 * Keeps an overlay panel sized to its layered pane.
 */
package app.game;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLayeredPane;

class OverlayResizeListener extends ComponentAdapter {

	final OverlayPanel2 overlay;
	final JLayeredPane layeredPane;

	OverlayResizeListener(OverlayPanel2 overlay, JLayeredPane layeredPane) {
		this.overlay = overlay;
		this.layeredPane = layeredPane;
	}

	public void componentResized(ComponentEvent e) {
		// The size is set before layoutContent so the content is laid out against the new bounds.
		overlay.overlayPanel.setSize(layeredPane.getSize());
		overlay.layoutContent();
	}

}
