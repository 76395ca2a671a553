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
      GameSession session = App.getGame();
      EntityControl control = (EntityControl) session.get(owner.owner.setup.getOwner().getId())
          .getControl(owner.owner.setup.getEntity());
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
      owner.owner.host.playButton.setEnabled(true);
      owner.owner.host.resetButton.setEnabled(false);
    } else {
      Exception error = (Exception) result;
      // The exception message is passed through translate as a key.
      ErrorDialog.show(owner.owner.host, Messages.translate(error.getMessage()));
    }
  }

}
