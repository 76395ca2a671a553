/*
 * Runnable that sets the owning upload thread's progress-bar text to a translated "finishing
 * transfer" message.
 */
package app.game;

class UiTask implements Runnable {
  final MapUploadThread owner;
  UiTask(final MapUploadThread owner) {
    super();
    this.owner = owner;
  }
  @Override
  public void run() {
    owner.progressBar.setString(Messages.translate("label.FinishingTransfer[i18n]: Finishing Transfer..."));
  }
}
