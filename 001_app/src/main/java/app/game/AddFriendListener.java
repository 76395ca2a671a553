/*
 * Opens a text-input dialog titled with the localized add-friend label, attaches an
 * AccountChangeListener built on this listener, then shows the dialog.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddFriendListener implements ActionListener {
  final FriendsPanel panel;
  
  AddFriendListener(FriendsPanel panel) {
    this.panel = panel;
  }
  
  public void actionPerformed(ActionEvent e) {
    InputDialog dialog = new InputDialog(this.panel, Messages.get("label.AddFriend[i18n]: Add Friend"));
    dialog.addListener(new AccountChangeListener(this));
    dialog.setVisible(true);
  }
}
