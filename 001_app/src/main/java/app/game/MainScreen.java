/*
 * Menu screen state whose cancel action opens a Dialog and whose open methods each swap in a new
 * screen through changeScreen. The chosen Event is passed to the two realm views, and opening or
 * closing does nothing.
 */
package app.game;

import com.fentador.desktop.BaseState;

public class MainScreen extends BaseState {

  @Override
  public void onOpen() {
  }

  @Override
  public void onClose() {
  }

  @Override
  public void onCancel() {
    // back to location chooser
    changeScreen(new Dialog());
  }

  public void openRealm(Event realm) {
    changeScreen(new MessageView(realm));
  }
  
  public void openRealmDetails(Event realm) {
    changeScreen(new ControllerScreen2(realm));
  }
  
  public void openAccount() {
    changeScreen(new AccountScreen());
  }
  
  public void openLeague() {
    changeScreen(new StartScreen2());
  }

  public void openHelp() {
    changeScreen(new HelpScreen());
  }
}
