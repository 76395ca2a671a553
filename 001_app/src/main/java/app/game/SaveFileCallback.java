/*
 * File chooser callback that, for a chosen file, stores its directory in the window's mapDir,
 * starts a MapSaveTask and re-enables saving. A null selection does nothing.
 */
package app.game;

import com.fentador.desktop.view.look.FileSelectionListener;

import java.io.File;

/**
 * Saves the map to the chosen file.
 */
class SaveFileCallback implements FileSelectionListener {

  final SaveMapAction host;

  SaveFileCallback(SaveMapAction host) {
    this.host = host;
  }

  @Override
  public void onFileSelected(File file) {
    if (file != null) {
      host.window.mapDir = file.getParentFile().getAbsolutePath();
      MapSaveTask runnable = new MapSaveTask(this, host.window, file);
      runnable.execute();

      // The button is enabled right after the task starts, not when it completes.
      host.window.saveButton.setEnabled(true);
    }
  }

}
