/*
 * Shows a live chat count on a label: the localized game-chat caption followed by the count, so 3
 * gives "<caption> (3)".
 */
package app.game;

import javax.swing.JLabel;

class ChatCountListener implements IntListener {
  final JLabel label;
  
  final GamePanel2 owner;
  
  ChatCountListener(GamePanel2 owner, JLabel label) {
    this.owner = owner;
    this.label = label;
  }
  
  public void onValue(int arg0) {
    this.label.setText(Messages.get("label.GameChat[i18n]: Game Chat") + " (" + arg0 + ")");
  }
}
