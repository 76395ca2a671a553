/*
 * Label showing the current turn, with the maximum appended when it is positive.
 */
package app.game;

import javax.swing.JLabel;

public class TurnLabel extends JLabel {

	private int turn = 0;
	private int maxTurn = 0;

	/**
	 * Default constructor.
	 */
	public TurnLabel() {
		super();
		updateText();
	}

	public void setTurn(int turn) {
		this.turn = turn;
		updateText();
	}

	public void setMaxTurn(int nbr) {
		maxTurn = nbr;
		updateText();
	}

	private void updateText() {
		// Example: turn -3 with maxTurn 10 shows 3/10 after the translated label and colon; with
		// maxTurn 0 only 3 is shown.
		setText(Messages.translate("label.Turn[i18n]: Turn")+": "+Math.abs(turn)+(maxTurn > 0 ? "/"+maxTurn : ""));
	}
}
