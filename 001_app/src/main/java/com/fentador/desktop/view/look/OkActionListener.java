/*
 * Button listener that closes its ChoiceDialog and reports Choice.OK to it.
 */
package com.fentador.desktop.view.look;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkActionListener implements ActionListener {

  final ChoiceDialog dialog;
  
  OkActionListener(ChoiceDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void actionPerformed(ActionEvent e) {
    // Hiding comes first, so listeners that react to OK find the dialog already closed.
    dialog.setVisible(false);
    dialog.notifyListeners(Choice.OK);
  }
}
