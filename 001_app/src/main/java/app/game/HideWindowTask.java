/*
 * Runnable that hides the owner window of a DelayedReset when run.
 */
package app.game;

/**
 * Hides the owner window.
 */
class HideWindowTask implements Runnable {

  final DelayedReset dialog;

  HideWindowTask(DelayedReset dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    dialog.owner.setVisible(false);
  }

}
