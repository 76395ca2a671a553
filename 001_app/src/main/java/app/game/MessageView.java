package app.game;

import com.fentador.desktop.BaseState;

/**
 * This state manager acts as router between States.
 *
 */
public class MessageView extends BaseState {

  private Event controller;

  public MessageView(Event controller) {
    this.controller = controller;
  }

  public Event getController() {
    return controller;
  }

  /**
   * onOpen and onClose do nothing; all routing happens through changeScreen in the open methods.
   */
  @Override
  public void onOpen() {

  }

  @Override
  public void onClose() {

  }

  @Override
  public void onCancel() {
    // Back always leaves for a fresh MainScreen.
    changeScreen(new MainScreen());
  }

  public void openNewGame() {
    changeScreen(new ScreenController(controller));
  }

  public void openSettings() {
    changeScreen(new ControllerScreen(controller));
  }

  public void openSelection(EntryRecord command) {
    changeScreen(new PlayScreen(this, controller, command));
  }

  public void openLobby() {
    changeScreen(new RealmGameItem(this, controller));
  }

}
