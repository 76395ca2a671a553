/*
 * Refreshes the owner's next-turn label on each run: it shows the remaining time in normalColor
 * while the deadline is ahead, and an updating message in urgentColor once it has passed; it does
 * nothing while nextTurn is null.
 */
package app.game;

import java.awt.Color;

class TurnCountdownTask implements Runnable {
	final Color normalColor;
	final Color urgentColor;
	final NextTurnPanel owner;

	TurnCountdownTask(NextTurnPanel owner, Color normalColor, Color urgentColor) {
		this.owner = owner;
		this.normalColor = normalColor;
		this.urgentColor = urgentColor;
	}

	@Override
	public void run() {
		Clock nextTurn = owner.nextTurn;
		if (nextTurn != null) {
			// update label
			long t = nextTurn.getMillis() - System.currentTimeMillis();
			// A remaining time of exactly 0 still counts down; e.g. a deadline 90000 ms ahead
			// passes 90000 to formatDuration.
			if (t >= 0) {
				// still counting down
				owner.nextTurnLabel.setText(DurationFormat.formatDuration(t));
				owner.nextTurnLabel.setForeground(normalColor);

			} else {
				// updating already : )
				owner.nextTurnLabel.setText(Messages.get("label.updating[i18n]: updating..."));
				owner.nextTurnLabel.setForeground(urgentColor);
			}
		}
	}
}
