package app.game;

import com.fentador.desktop.BaseState;

/**
 * Cancelling opens the start Dialog; opening and closing do nothing.
 */
public class StartScreenController extends BaseState {

  @Override
  public void onCancel() {
    changeScreen(new Dialog());
  }

  @Override
  public void onOpen() {
  }

  @Override
  public void onClose() {
  }
}
