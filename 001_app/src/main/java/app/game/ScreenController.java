/*
 * Screen state tied to an owner event: cancelling opens a MessageView for that event, and
 * showPanel opens a GameContext2 for the event and the given entry.
 */
package app.game;

import com.fentador.desktop.BaseState;

public class ScreenController extends BaseState {

  private Event owner;

  public ScreenController(Event owner) {
    this.owner = owner;
  }

  public Event getOwner() {
    return owner;
  }

  public Event getRealm() {
    return owner;
  }

  @Override
  public void onCancel() {
    changeScreen(new MessageView(this.owner));
  }

  public void showPanel(EntryRecord entry) {
    changeScreen(new GameContext2(this.owner, entry));
  }

  @Override
  public void onOpen() {
  }

  @Override
  public void onClose() {
  }
}
