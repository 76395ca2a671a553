/*
 * Mouse handling for a menu popup: leaving clears its rollover flag and repaints only when the
 * flag was set.
 */
package com.fentador.desktop.view.look;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopupMouseListener extends MouseAdapter {

	final MenuPopup owner;

	PopupMouseListener(MenuPopup owner) {
		this.owner = owner;
	}

	@Override
	public void mouseExited(MouseEvent e) {
		if (owner.rollover) {
			owner.rollover = false;
			owner.repaint();
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();
		// A release to the right of the close X and above the bottom of the close image hides the
		// popup.
		if (x >= owner.getCloseX() && y < owner.getCloseY() + MenuPopup.closeImage.getHeight(null)) {
			owner.setVisible(false);
		}
	}

}
