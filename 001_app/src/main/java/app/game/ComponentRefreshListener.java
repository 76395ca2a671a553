/*
 * Refreshes the panel whenever it is shown or resized; moves and hides are ignored.
 */
package app.game;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class ComponentRefreshListener implements ComponentListener {

	final RefreshablePanel panel;
	
	ComponentRefreshListener(RefreshablePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void componentShown(ComponentEvent e) {
		panel.refresh();
	}
	
	/**
	 * Refreshing on resize lets the panel's content follow its new size, in the same way as when
	 * the panel is shown.
	 */
	public void componentResized(ComponentEvent e) {
		panel.refresh();
	}
	
	@Override
	public void componentMoved(ComponentEvent e) {
		// do nothing
	}

	@Override
	public void componentHidden(ComponentEvent e) {
		// do nothing
	}

}
