/*
 * Runnable that copies the active, joined and total counts into the realm panel's fields; active
 * is read from the panel when run, while the other two are fixed at construction.
 */
package app.game;

class GameStatsUpdater implements Runnable {
	final RealmPanel2 panel; 
	final long joined;
	final long total;
	
	GameStatsUpdater(RealmPanel2 panel, long joined, long total) {
		this.panel = panel;
		this.joined = joined;
		this.total = total;
	}

	@Override
	public void run() {
		// update data
		panel.activeField.setText(String.valueOf(panel.active));
		// A positive active count stops the blinking and restores white text.
		if (panel.active > 0) {
			panel.blink = false;
			panel.activeField.setForeground(RealmPanel2.whiteColor);
		}
		panel.joinedField.setText(String.valueOf(joined));
		panel.totalField.setText(String.valueOf(total));
	};
}
