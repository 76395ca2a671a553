/*
 * Handles a button press by reading the selected key from the library dialog's song list and
 * passing it, with this listener, to a SongListRefresher handed to a confirm dialog.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Asks before the selected song is removed from the library; SongListRefresher removes it.
 */
class SongRemoveListener implements ActionListener {

	final LibraryDialog panel;
	final ByteStore songs;

	SongRemoveListener(LibraryDialog panel, ByteStore songs) {
		this.panel = panel;
		this.songs = songs;
	}

	public void actionPerformed(ActionEvent e) {
		String key = (String) panel.songList.getSelectedValue();
		// With no selection the press does nothing.
		if (key != null) {
			ErrorDialog.confirm(panel, Messages.get("title.RemoveSong[i18n]: Remove Song?"),
					Messages.format("text.RemoveSong[i18n]: Do you really want to remove song {0}?", key),
					new SongListRefresher(this, key));
		}
	}
}
