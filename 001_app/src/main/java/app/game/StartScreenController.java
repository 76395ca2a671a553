package app.game;

import com.fentador.desktop.BaseState;

/**
 * Opens the start Dialog on start; entering and leaving do nothing.
 */
public class StartScreenController extends BaseState {

  @Override
  public void onStart() {
    switchTo(new Dialog());
  }

  @Override
  public void onEnter() {
  }

  @Override
  public void onExit() {
  }
}
