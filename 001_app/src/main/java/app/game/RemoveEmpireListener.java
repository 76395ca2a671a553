/*
 * Handles the remove click on the library dialog's flag list by opening a confirmation dialog for
 * the selected key. The removal itself is left to the callback, which receives this listener and
 * the key.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Asks before the selected flag is removed from the library; ConfirmDeleteCallback removes it.
 */
class RemoveEmpireListener implements ActionListener {

	final LibraryDialog panel;
	final ByteStore manager;

	RemoveEmpireListener(LibraryDialog panel, ByteStore manager) {
		this.panel = panel;
		this.manager = manager;
	}

	public void actionPerformed(ActionEvent e) {
		String key = (String) panel.flagList.getSelectedValue();
		// With nothing selected the click does nothing, so no dialog opens for a null key.
		if (key != null) {
			ErrorDialog.confirm(panel, Messages.get("title.RemoveEntity[i18n]: Remove Empire?"),
					Messages.format("text.RemoveEntity[i18n]: Do you really want to remove empire {0}?", key),
					new ConfirmDeleteCallback(this, key));
		}
	}
}
