/*
 * Runs one step of the panel's game loop as a background task. compute calls director.next() and
 * returns any exception instead of throwing it. onFinished hides the busy panel and then either
 * calls advance on the director, if one is still set, or logs and shows the error with a retry
 * listener built around this task.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.util.logging.Level;

class UpdateTask extends BackgroundTask {
  final GamePanel2 panel;

  UpdateTask(GamePanel2 panel) {
    this.panel = panel;
  }

  @Override
  public Object compute() {
    try {
     // update...
     panel.director.next();
     return null;

    } catch (Exception ex) {
      return ex;
    }
  }

  @Override
  public void onFinished() {
    // Returns compute's value: null on success, otherwise the caught exception.
    Object o = waitForResult();
    panel.busyPanel.setVisible(false);
    if (o == null) {
       GameLoop director = panel.director;
       if (director != null) {
          director.advance();
       }

    } else {
      Exception ex = (Exception) o;
      GamePanel2.logger.log(Level.WARNING, "Error updating.", ex);
      ErrorDialog.showError(panel, Messages.get(ex.getMessage()), new RetryDialogListener(this));
    }
  }
  
}
