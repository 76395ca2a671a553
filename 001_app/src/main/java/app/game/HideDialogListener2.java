/*
 * Hides an action dialog on a button press, first playing the click sound when the audio setting
 * is on.
 */
package app.game;

import com.fentador.desktop.view.look.ButtonClickSound;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideDialogListener2 implements ActionListener
{
  final ActionDialog dialog;


  HideDialogListener2(ActionDialog dialog)
  {
      this.dialog = dialog;
  }


  public void actionPerformed(ActionEvent e)
  {
    if (Settings.isPlayAudio())
    {
        ButtonClickSound.play();
    }

    // The dialog is only hidden, not disposed.
    dialog.setVisible(false);
  }
}
