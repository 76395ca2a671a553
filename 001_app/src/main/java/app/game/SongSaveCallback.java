/*
 * Dialog result handler that acts only on OK with non-null data and a non-empty name. It then
 * stores the song's MIDI bytes under that name and refreshes the owner's song list from the stored
 * keys. Any other result leaves everything unchanged.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class SongSaveCallback implements DialogResultListener {
    final SongAddDialog song;

    final OpenDialogListener6 panel;

    SongSaveCallback(OpenDialogListener6 songManagerPanelWrapper, SongAddDialog song) {
        this.panel = songManagerPanelWrapper;
        this.song = song;
    }

    public void onResult(Choice val) {
        String name = song.getName();
        byte[] midi = song.getData();
        if (val == Choice.OK && midi != null && !name.equals("")) {
            panel.song.putData(name, midi);
            panel.owner.songList.setListData(panel.song.listDataKeys().toArray());
            panel.owner.songList.revalidate();
        }
    }
}
