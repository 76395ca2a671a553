/*
 * Shared listener for a Spinner's decrement buttons. It plays a click sound when audio is enabled,
 * finds which button fired, and tells every registered ValueListener to decrease using a reversed
 * button index.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.fentador.desktop.view.look.ButtonClickSound;

class DecButtonListener implements ActionListener {
   final Spinner panel;

   DecButtonListener(Spinner panel) {
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent event) {
      if (Settings.isPlayAudio()) {
         ButtonClickSound.play();
      }

      Object source = event.getSource();

      int i;
      for (i = 0; i < panel.decButtons.length; ++i) {
         if (source == panel.decButtons[i]) {
            int j;
            // The index is reversed: with 3 buttons, the one at index 0 passes 2 and the last
            // passes 0.
            for (j = 0; j < panel.listeners.size(); ++j) {
               ((ValueListener) panel.listeners.get(j)).decrease(panel.decButtons.length - i - 1);
            }
         }
      }
   }
}
