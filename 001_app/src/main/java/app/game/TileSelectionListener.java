/*
 * On selection, asks the Dispatcher to ensure the tourney's map, found by its map id, is
 * downloaded, passing a CallbackAction holding this listener and the tourney.
 */
package app.game;

/**
 * Opens a selected tournament once its map is installed.
 */
class TileSelectionListener implements ListenerRegistry {
	final RealmPanel3 owner;
	final ControllerScreen2 target;

	TileSelectionListener(RealmPanel3 owner, ControllerScreen2 target) {
		this.owner = owner;
		this.target = target;
	}

	public void onSelected(Entry tourney) {
		Dispatcher.ensureMapDownloaded(ValueCodec.getMapId(tourney), owner, new CallbackAction(this, tourney));
	}

	public void onDeselected(Entry tourney) {
	}
}
