/*
 * Button listener for an ActionDialog that plays a click sound when audio is enabled, fires the
 * DIPLOMACY action on the dialog and then hides it.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.fentador.desktop.view.look.ButtonClickSound;

class DiplomacyListener implements ActionListener {

  @Override
  public void actionPerformed(ActionEvent arg0) {
    if (Settings.isPlayAudio()) {
      ButtonClickSound.play();
    }
    
    dialog.fireEvent(ActionType.DIPLOMACY);
    
    dialog.setVisible(false);
  }
  
  // private implementation
  
  final ActionDialog dialog;
  
  DiplomacyListener(ActionDialog dialog) {
    this.dialog = dialog;
  }

}
