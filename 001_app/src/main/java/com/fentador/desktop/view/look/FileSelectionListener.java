package com.fentador.desktop.view.look;

import java.io.File;

/**
 * Listener for a file selection from a file chooser.
 */
public interface FileSelectionListener {

  /**
   * Called with the file chosen in a file chooser.
   */
  public void onFileSelected(File file);
}
