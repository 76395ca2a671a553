/*
 * Button listener that asks its AvatarEditor for a random avatar on every click and ignores the
 * event's details.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InvokeAction implements ActionListener {
  final AvatarEditor owner;
  InvokeAction(final AvatarEditor owner) {
    super();
    this.owner = owner;
  }
  @Override
  public void actionPerformed(final ActionEvent evt) {
    owner.randomizeAvatar();
  }
}
