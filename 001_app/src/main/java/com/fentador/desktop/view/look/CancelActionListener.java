/*
 * Button listener that closes its ChoiceDialog and reports Choice.OPTION_3 to it.
 */
package com.fentador.desktop.view.look;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener implements ActionListener {

  final ChoiceDialog dialog;
  
  CancelActionListener(ChoiceDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void actionPerformed(ActionEvent e) {
    // The dialog is hidden before notifyListeners runs, so listeners see it already closed.
    dialog.setVisible(false);
    dialog.notifyListeners(Choice.OPTION_3);
  }
}
