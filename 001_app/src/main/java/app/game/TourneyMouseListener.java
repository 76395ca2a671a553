/*
 * Sets the entry view's pressed and rollover flags from mouse events and repaints after each
 * change. On release it also sends SELECT with the view's tourney to each listener, in list order.
 */
package app.game;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Shows rollover and press on a tourney entry; a release selects the tourney. */
class TourneyMouseListener extends MouseAdapter {
	final TournamentEntryPanel view;

	TourneyMouseListener(TournamentEntryPanel view) {
		this.view = view;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// Swing delivers the release to the pressed entry even when the pointer has left it.
		view.pressed = false;
		view.repaint();
		// Each element must be a TargetEventListener, or the cast throws ClassCastException.
		for (int i = 0; i < view.listeners.size(); i++) {
			((TargetEventListener) view.listeners.get(i)).onEvent(view.tourney, TournamentEvent.SELECT);
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
		view.pressed = true;
		view.repaint();
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		view.rollover = true;
		view.repaint();
	}

	@Override
	public void mouseExited(MouseEvent e) {
		view.rollover = false;
		view.repaint();
	}
}
