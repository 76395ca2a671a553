package app.game;

import com.fentador.desktop.view.look.ErrorDialog;
import com.fentador.desktop.view.look.FileSelectionListener;

import java.io.File;

class FileChooserListener implements FileSelectionListener {
  
  final LoadSongListener owner;

    FileChooserListener(LoadSongListener owner) {
      this.owner = owner;
    }
    
    /**
     * A null file changes nothing. Any failure, including a read error, is shown as an exception
     * dialog at the data button.
     */
    @Override
    public void onFileSelected(File file) {
      try {
        // load the file
        if (file != null) {
          // The bytes stay in frame.data even when the header check below rejects them.
          owner.frame.data = ByteFiles.readFile(file);
          // MIDI files start with the "MThd" header chunk. The length test comes first so files
          // shorter than four bytes don't index past the end.
          if ((owner.frame.data.length >= 4) && (owner.frame.data[0] == 'M') && (owner.frame.data[1] == 'T') && (owner.frame.data[2] == 'h') && (owner.frame.data[3] == 'd')) {
            // show the data field instead of the button
            owner.frame.dataButton.setVisible(false);
            owner.frame.dataField.setVisible(true);
          } else {
            // if the file is not a MIDI file display an error message
            ErrorDialog.showError(owner.frame.dataButton, Messages.get("text.SongNotInMIDIFormat[i18n]: The inputed song is not in MIDI format. Please make sure your music file is in MIDI format."));
          }
        }
      } catch (Exception e) {
        // display an error message
        ErrorDialog.showException(owner.frame.dataButton, e);
      }
    }
  }
