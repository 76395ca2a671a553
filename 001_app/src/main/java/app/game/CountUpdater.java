package app.game;

/** Shows a realm tile's loaded game counts; runs on the event thread. */
class CountUpdater implements Runnable {
	final RealmPanel2 panel;
	final long joined;
	final long total;

	CountUpdater(RealmPanel2 panel, long joined, long total) {
		this.panel = panel;
		this.joined = joined;
		this.total = total;
	}

	public void run() {
		panel.activeField.setText(String.valueOf(panel.active));
		panel.joinedField.setText(String.valueOf(joined));
		panel.totalField.setText(String.valueOf(total));
	}
}
