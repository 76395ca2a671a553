package app.game;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Keeps the map's scroll position within range (and small maps centered) when the panel is resized.
 */
class ChildResizeListener extends ComponentAdapter {

	final MapPanel2 panel;

	ChildResizeListener(MapPanel2 panel) {
		this.panel = panel;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		panel.setScrollPosition(panel.getScrollX(), panel.getScrollY());
	}
}
