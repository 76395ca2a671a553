/*
 * On click it opens a song add dialog for the stored path, placed relative to the owner's song add
 * button. Before showing the dialog it registers a save callback, which receives both this
 * listener and the dialog.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Opens the song add dialog. **/
class OpenDialogListener6 implements ActionListener {

    final String path;
    final ByteStore song;
    final LibraryDialog owner;

    OpenDialogListener6(LibraryDialog libraryDialog, String p, ByteStore s) {
        this.owner = libraryDialog;
        this.path = p;
        this.song = s;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SongAddDialog songAdd;

        songAdd = new SongAddDialog(owner.songAddButton, this.path);
        songAdd.addListener(new SongSaveCallback(this, songAdd));
        songAdd.setVisible(true);

    }
}
