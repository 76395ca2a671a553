package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DirectorActionListener implements ActionListener {
  final GamePanel2 owner;

  DirectorActionListener(GamePanel2 owner) {
    this.owner = owner;
  }

  /**
   * The undo button takes back the director's last order.
   */
  public void actionPerformed(ActionEvent event) {
    owner.director.undo();
  }
}
