/*
 * Opens a modal file dialog over the song-add dialog, titled with the translated MIDI-loading
 * label and starting at songPath; a FileChooserListener wrapping this listener receives the
 * selection.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.fentador.desktop.view.look.LookDialogs;

class LoadSongListener implements ActionListener {
    final String songPath;
    final SongAddDialog frame;

    LoadSongListener(SongAddDialog frame, String songPath) {
        this.frame = frame;
        this.songPath = songPath;
    }

    public void actionPerformed(ActionEvent e) {
        LookDialogs.showModalFileDialog(frame, Messages.translate("label.LoadSongFile[i18n]: Load Song MIDI (.mid, .midi)"), songPath, new FileChooserListener(this));
    }
}
