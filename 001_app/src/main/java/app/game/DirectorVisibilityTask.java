/*
 * Runnable that flips a MailIndicator window's visibility while its GameLoop reports input, and
 * otherwise makes sure the window is hidden. Nothing happens without a director.
 */
package app.game;

/**
 * The task to open or close this window.
 */
class DirectorVisibilityTask implements Runnable {

  final MailIndicator window;

  DirectorVisibilityTask(MailIndicator window) {
    this.window = window;
  }

  @Override
  public void run() {
    GameLoop director1 = window.director;
    if (director1 != null) {
      if (director1.hasInput()) {
        window.setVisible(!window.isVisible());
      } else {
        if (window.isVisible()) {
          window.setVisible(false);
        }
      }
    }
  }

}
