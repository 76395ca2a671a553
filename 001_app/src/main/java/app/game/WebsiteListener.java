/*
 * Opens a fixed web address through the credits panel's openUrl on each action event.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WebsiteListener implements ActionListener {
  final CreditsPanel panel;
  
  WebsiteListener(CreditsPanel panel) {
    this.panel = panel;
  }
  
  public void actionPerformed(ActionEvent e) {
    this.panel.openUrl("http://www.publisher.example");
  }
}
