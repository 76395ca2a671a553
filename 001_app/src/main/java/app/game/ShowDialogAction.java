/*
 * Each action event creates and shows a new LaunchDialog for the main window, so repeated clicks
 * open separate dialogs.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowDialogAction implements ActionListener {
  final MainWindow target;

  ShowDialogAction(MainWindow target) {
    this.target = target;
  }

  public void actionPerformed(ActionEvent e) {
    // show dialog...
    new LaunchDialog(this, target).show();
  }
}
