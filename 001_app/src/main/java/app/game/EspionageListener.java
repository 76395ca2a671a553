/*
 * On an action event, plays the click sound if audio is enabled, records ESPIONAGE as the dialog's
 * chosen action, then hides the dialog.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.fentador.desktop.view.look.ButtonClickSound;

class EspionageListener implements ActionListener {
  final ActionDialog dialog;
  
  EspionageListener(ActionDialog dialog) {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    if (Settings.isPlayAudio()) {
      ButtonClickSound.play();
    }
    ActionDialog.selectAction(this.dialog, ActionType.ESPIONAGE);
    this.dialog.setVisible(false);
  }
}
