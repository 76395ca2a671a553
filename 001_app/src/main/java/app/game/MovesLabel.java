/*
 * Label text comes from DurationFormat.formatTenths; the constructor shows zero in a plain
 * 12-point font, and setLarge switches to bold 16 point.
 */
package app.game;

import java.awt.Font;

import javax.swing.JLabel;

/** Shows move points, kept in tenths (32 shows 3.2). */
public class MovesLabel extends JLabel {

	public MovesLabel() {
		setMoves(0);
		setLarge(false);
	}

	public void setMoves(int moves) {
		setText(DurationFormat.formatTenths(moves));
	}

	public void setLarge(boolean large) {
		setFont(new Font("SansSerif", large ? Font.BOLD : Font.PLAIN, large ? 16 : 12));
	}
}
