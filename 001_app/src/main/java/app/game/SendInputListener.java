/*
 * Calls the chat panel's sendInput on every action event it receives.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendInputListener implements ActionListener {
  final ChatPanel panel;
  
  SendInputListener(ChatPanel panel) {
    this.panel = panel;
  }
  
  public void actionPerformed(ActionEvent e) {
    this.panel.sendInput();
  }
}
