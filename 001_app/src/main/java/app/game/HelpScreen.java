/*
 * A screen state that does no work on open or close; cancelling switches to a new MainScreen.
 */
package app.game;

import com.fentador.desktop.BaseState;

public class HelpScreen extends BaseState {
  
  
  @Override
  public void onOpen() {
    
  }
  
  @Override
  public void onCancel() {
    changeScreen(new MainScreen());
  }

  @Override
  public void onClose() {
    // does nothing
  }
  

}
