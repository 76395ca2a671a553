package app.game;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;

/**
 * Resets the entity in the background and updates the buttons afterwards.
 */
class PlayWorker extends AsyncDialogHost {

  /**
   * Outer class for this task.
   */
  final ConfirmDeleteListener owner;

  PlayWorker(ConfirmDeleteListener owner, Component owner2) {
    super(owner2);
    this.owner = owner;
  }

  @Override
  public Object compute() {
    // Any failure is returned as the result instead of thrown, so onFinished can report it on the UI
    // side.
    try {
      Universe session = App.getGame();
      GameHost control = (GameHost) session.getRealm(owner.owner.mainPanel.getRealm().getId())
          .createHandler(owner.owner.mainPanel.getSettings());
      control.reset();
    } catch (Exception e) {
      return e;
    }
    return null;
  }

  @Override
  public void onFinished(Object result) {
    // A null result means the reset worked: play is enabled again and reset disabled.
    if (result == null) {
      owner.owner.parent.playButton.setEnabled(true);
      owner.owner.parent.resetButton.setEnabled(false);
    } else {
      Exception error = (Exception) result;
      // The exception message is passed through translate as a key.
      ErrorDialog.show(owner.owner.parent, Messages.translate(error.getMessage()));
    }
  }

}
