/*
 * Runnable that refreshes the frame's next-turn label from its game: N/A for turn 0, "ended" when
 * the leader role bit is set, otherwise the time left until the next turn.
 */
package app.game;

class NextTurnTimerTask implements Runnable {
	final TitledFrame owner; 
	final long offset;
	
	NextTurnTimerTask(TitledFrame owner, long offset) {
		this.owner = owner; 
		this.offset = offset;
	}

	public void run() {
		// update time
		if (owner.game != null) {
			String time;
			
			int turn = SettingsCodec.readLeadingInt(owner.game);
			// Turn 0 takes precedence and shows N/A even for the leader role.
			if (turn == 0) {
				time = Messages.translate("label.NA[i18n]: N/A");
			} else if (owner.game.getFlags().hasBit(SettingsCodec.ROLE_LEADER)) {
				time = Messages.translate("label.ended[i18n]: ended");
			} else {
				Clock nextTurn = SettingsCodec.readTrailingClock(owner.game);
				// The current time is shifted by offset; if the next turn is 5000 ms later the
				// label shows that duration, and a negative result shows the updating text.
				long timeLeft = nextTurn.getMillis() - (System.currentTimeMillis() + offset);
				if (timeLeft >= 0) {
					time = DurationFormat.formatDuration(timeLeft);
				} else {
					time = Messages.translate("label.updating[i18n]: updating...");
				}
			}
			owner.nextTurnLabel.setText(Messages.translate("label.NextTurn[i18n]: Next Turn") + ": " + time);
		}
	}
}
