/*
 * Opens a ReportUserDialog for the profile panel's account, registers the panel as its listener,
 * then shows it.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenAccountListener implements ActionListener {
  final ProfilePanel panel;
  
  OpenAccountListener(ProfilePanel panel) {
    this.panel = panel;
  }
  
  public void actionPerformed(ActionEvent e) {
    ReportUserDialog dialog = new ReportUserDialog(this.panel, this.panel.account);
    dialog.addListener(this.panel);
    dialog.setVisible(true);
  }
}
