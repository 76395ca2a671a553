package app.game;

/**
 * Shows the time left of the current round's game; posted to the event thread about once a
 * second.
 */
class NextTurnUpdater implements Runnable {
	final MainFrame frame;
	final long timeDifference;

	NextTurnUpdater(MainFrame frame, long timeDifference) {
		this.frame = frame;
		this.timeDifference = timeDifference;
	}

	public void run() {
		EntryRecord game = frame.game;
		if (game == null) {
			frame.nextTurnLabel.setText("");
			return;
		}
		// Deadline minus local time shifted to server time, as in the tournament list.
		long diff = SettingsCodec.readTrailingNl(game).getMillis() - (System.currentTimeMillis() + timeDifference);
		frame.nextTurnLabel.setText(diff >= 0 ? DurationFormat.formatDuration(diff) : Messages.get("label.updating[i18n]: updating..."));
	}
}
