package app.game;

/** Opens the page of the game selected in a realm's game list. */
class RequestListener implements ResultListener {
	final RealmPanel4 panel;

	RequestListener(RealmPanel4 panel) {
		this.panel = panel;
	}

	public void onSelected(EntryRecord entry) {
		RealmPanel4.showPage(panel, entry);
	}

	public void onDelete(EntryRecord entry) {
	}
}
