/*
 * Dialog callback for a DirectorSubmitTask. A RETRY choice reruns the task through retry(), and
 * any other choice only refreshes the task's panel.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

/**
 * Retry option listener.
 */
class RetryListener implements DialogResultListener {
  
  final DirectorSubmitTask screen;
  
  RetryListener(DirectorSubmitTask screen) {
    this.screen = screen;
  }

  public void onResult(Choice choice) {
    if (choice == Choice.RETRY) {
      // retry this run
      screen.retry();
    } else {
      // don't retry
      screen.panel.refresh();
    }
  }
}
