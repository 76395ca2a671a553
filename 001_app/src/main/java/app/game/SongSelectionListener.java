/*
 * Keeps the library dialog's remove button enabled only while a song is selected. It checks once
 * the selection stops adjusting and leaves the button alone during adjusting events.
 */
package app.game;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SongSelectionListener implements ListSelectionListener {
    final LibraryDialog panel;

    SongSelectionListener(LibraryDialog songPanel) {
        super();
        panel = songPanel;
    }

    public void valueChanged(ListSelectionEvent event) {
        if(!event.getValueIsAdjusting()) {
            int i = panel.songList.getSelectedIndex();
            panel.songRemoveButton.setEnabled(i >= 0);
        }
    }
}
