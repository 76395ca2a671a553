/*
 * Reacts to a game list. Selecting an entry reads a map id from it and passes the id to
 * Dispatcher, along with a ReleaseAction that carries the entry. Deleting an entry first shows a
 * confirmation dialog.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

class GameListListener implements ResultListener {
	
	final GameManagerPanel parentWindow;

	GameListListener(GameManagerPanel p) {
		this.parentWindow = p;
	}

	public void onSelected(EntryRecord g) {
		// select game
		long mapId = SettingsCodec.readFourthLong(g);
		// The selected entry is not used here beyond its map id; it reaches later steps only
		// inside the ReleaseAction.
		Dispatcher.ensureMapDownloaded(mapId, parentWindow, new ReleaseAction(this, g));					
	}

	/**
	 * A delete request asks for confirmation. ConfirmListener2 acts on the answer.
	 */
	public void onDelete(EntryRecord g) {
		ErrorDialog.showConfirm(parentWindow, Messages.getText("title.DeleteGame[i18n]: Delete the Game?"), Messages.getText("text.DeleteGame[i18n]: Do you really want delete the game? This action cannot be undone."),
				new ConfirmListener2(this, g));
	}
	
}
