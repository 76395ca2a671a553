/*
 * Advances the navigator's start offset by one page size, enables the previous button because a
 * page now lies before it, and reloads.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PageNavigationListener implements ActionListener {

	final MapListPanel navigator;
	
	PageNavigationListener(MapListPanel navigator) {
		this.navigator = navigator;
	}
	
	public void actionPerformed(ActionEvent e) {
		navigator.start += navigator.getPageSize();
		navigator.prevButton.setEnabled(true);
		navigator.reload();
	}
}
