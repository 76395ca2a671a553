package app.game;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/** Keeps a realm tile's pressed and rollover look; a release opens the realm for every listener. */
class RealmMouseListener implements MouseListener {
	final RealmPanel2 panel;
	final Event realm;

	RealmMouseListener(RealmPanel2 panel, Event realm) {
		this.panel = panel;
		this.realm = realm;
	}

	public void mouseReleased(MouseEvent e) {
		panel.pressed = false;
		panel.repaint();
		for (int i = 0; i < panel.listeners.size(); i++) {
			((Handler) panel.listeners.get(i)).handle(realm);
		}
	}

	public void mousePressed(MouseEvent e) {
		panel.pressed = true;
		panel.repaint();
	}

	public void mouseExited(MouseEvent e) {
		panel.rollover = false;
		panel.repaint();
	}

	public void mouseEntered(MouseEvent e) {
		panel.rollover = true;
		panel.repaint();
	}

	public void mouseClicked(MouseEvent e) {
	}
}
