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
   * activate and deactivate do nothing; all routing happens through switchTo in the open methods.
   */
  @Override
  public void activate() {

  }

  @Override
  public void deactivate() {

  }

  @Override
  public void back() {
    // Back always leaves for a fresh MainScreen.
    switchTo(new MainScreen());
  }

  public void openNewGame() {
    switchTo(new ScreenController(controller));
  }

  public void openSettings() {
    switchTo(new ControllerScreen(controller));
  }

  public void openSelection(Command command) {
    switchTo(new PlayScreen(this, controller, command));
  }

  public void openLobby() {
    switchTo(new RealmGameItem(this, controller));
  }

}
