/*
 * Whatever choice the dialog reports, hides the dialog reached through the task's thread.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class HideOnCloseListener implements DialogResultListener {
  final UploadSuccessTask task;
  
  HideOnCloseListener(UploadSuccessTask task) {
    this.task = task;
  }
  
  public void onResult(Choice choice) {
    this.task.thread.dialog.setVisible(false);
  }
}
