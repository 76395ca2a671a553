/*
 * Button listener that tells its GamePanel2 to close the game on every click and ignores the
 * event's details.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivateAction implements ActionListener {
  final GamePanel2 owner;
  ActivateAction(final GamePanel2 owner) {
    super();
    this.owner = owner;
  }
  @Override
  public void actionPerformed(final ActionEvent evt) {
    owner.closeGame();
  }
}
