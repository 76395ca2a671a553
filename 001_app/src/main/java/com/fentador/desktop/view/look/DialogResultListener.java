package com.fentador.desktop.view.look;

/**
 * Listener interface for the result of a dialog.
 */
public interface DialogResultListener {

  /**
   * Called with the choice the user made when the dialog closes.
   */
  public void onResult(Choice choice);
}
