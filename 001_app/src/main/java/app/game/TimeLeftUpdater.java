/*
 * Refreshes a turn-timer label with the milliseconds left until the next turn, switching to the
 * bold, light, time-limit style under 15 minutes. Overdue time makes the label blink each second;
 * the label hides when no next turn exists, and errors are logged.
 */
package app.game;

import java.util.logging.Level;

import javax.swing.Icon;

class TimeLeftUpdater implements Runnable {
	TimeLeftUpdater(TurnTimerLabel timerLabel) {
		super();
		panel = timerLabel;
	}

	public void run() {
		GameLoop loop = panel.director;
		if (loop != null)
			try {
				Clock clock = loop.getTurn().getSetup()
						.getNextTurn();
				if (clock != null) {
					long l = clock.getTime()
							- loop.getTime();
					// highlight the last 15 minutes
					boolean flag = l < 900000L;
					panel.setForeground(flag ? TurnTimerLabel.lightColor
							: TurnTimerLabel.darkColor);
					panel.setFont(flag ? TurnTimerLabel.boldFont
							: TurnTimerLabel.plainFont);
					panel.setText(DurationFormat.formatDuration(l));
					Icon icon = flag ? TurnTimerLabel.timeLimitIcon
							: TurnTimerLabel.timeIcon;
					// The icon is set only when it changes, not on every tick.
					if (panel.currentIcon != icon) {
						panel.setIcon(icon);
						panel.currentIcon = icon;
					}
					if (l < 0L)
						panel.setVisible(-l / 1000L % 2L == 0L);
					else if (!panel.isVisible())
						panel.setVisible(true);
					// Compared with the previous tick so the sound plays only when time crosses
					// from positive to zero or below.
					if (panel.lastTimeLeft > 0L && l <= 0L
							&& Settings.isPlayAudio())
						MusicPlayer
								.play("jar:conf/sound/audio_time_notify.mp3");
					panel.lastTimeLeft = l;
					panel.repaint();
				} else if (panel.isVisible())
					panel.setVisible(false);
			} catch (Exception exception) {
				TurnTimerLabel.log.log(Level.WARNING,
						"Error updating time left.", exception);
			}
	}

	final TurnTimerLabel panel;
}
