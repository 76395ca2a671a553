package app.game;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLayeredPane;

/**
 * Keeps a loading overlay's indicator panel covering the whole layered pane and the overlay
 * centred in it.
 */
class LayeredPaneResizeListener extends ComponentAdapter {

	final LoadingOverlay overlay;
	final JLayeredPane layeredPane;

	LayeredPaneResizeListener(LoadingOverlay overlay, JLayeredPane layeredPane) {
		this.overlay = overlay;
		this.layeredPane = layeredPane;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		overlay.indicatorPanel.setSize(layeredPane.getSize());
		overlay.center();
	}
}
