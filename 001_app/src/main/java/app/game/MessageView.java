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
    switchTo(new MainScreen());
  }

  public void openNewGame() {
    switchTo(new ScreenController(controller));
  }

  public void openSettings() {
    switchTo(new ControllerScreen(controller));
  }

  public void openSelection(EntryRecord command) {
    switchTo(new PlayScreen(this, controller, command));
  }

  public void openLobby() {
    switchTo(new RealmGameItem(this, controller));
  }

}
