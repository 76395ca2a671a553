/*
 * Screen state that holds a realm, its settings and the GameState to go back to. Cancelling
 * changes back to that stored state, and openGame switches to an OpenGameAction built from the
 * same state and the chosen host.
 */
package app.game;

import com.fentador.desktop.BaseState;
import com.fentador.desktop.GameState;

public class PlayScreen extends BaseState {

  private GameState frame;
  private Event realm;
  private EntryRecord settings;
  
  public PlayScreen(GameState frame, Event realm, EntryRecord settings) {
    this.frame = frame;
    this.realm = realm;
    this.settings = settings;
  }
  
  public Event getRealm() {
    return realm;
  }
  
  public EntryRecord getSettings() {
    return settings;
  }

  @Override
  public void onOpen() {
  }

  @Override
  public void onClose() {
  }

  @Override
  public void onCancel() {
    // back to game
    changeScreen(frame);
  }

  public void openGame(GameHost game) {
    changeScreen(new OpenGameAction(frame, game));
  }
}
