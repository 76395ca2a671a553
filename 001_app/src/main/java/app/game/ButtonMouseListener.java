package app.game;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Keeps the rollover and pressed look of a count panel; a click opens its view. */
class ButtonMouseListener extends MouseAdapter {
	final CountPanel panel;

	ButtonMouseListener(CountPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		panel.openView();
	}

	@Override
	public void mousePressed(MouseEvent e) {
		panel.pressed = true;
		panel.repaint();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		panel.pressed = false;
		panel.repaint();
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		panel.rollover = true;
		panel.repaint();
	}

	@Override
	public void mouseExited(MouseEvent e) {
		panel.rollover = false;
		panel.repaint();
	}
}
