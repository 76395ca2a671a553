/*
 * Button handler that asks for confirmation before unused songs and flags are removed. It shows
 * the dialog over the owning utility dialog and passes itself to a ConfirmListener, which receives
 * the answer.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveUnusedListener implements ActionListener {
	final MapArchive panel;
	final MapUtilityDialog parent;

	RemoveUnusedListener(MapUtilityDialog owner, MapArchive man) {
		parent = owner;
		panel = man;
	}

	public void actionPerformed(ActionEvent event) {
		// confirm removal
		com.fentador.desktop.view.look.ErrorDialog.showConfirm(parent, Messages.getText("title.CleanFile[i18n]: Remove Unused"), Messages.getText("text.RemoveUnusedSongsAndFlags[i18n]: Do you really want to remove unused songs and flags?"), new ConfirmListener(this)); // "Remove Unused"
	}

}
