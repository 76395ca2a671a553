package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DirectorActionListener implements ActionListener {
  final GamePanel2 owner;

  DirectorActionListener(GamePanel2 owner) {
    this.owner = owner;
  }

  /**
   * Any action on the source refreshes the director.
   */
  public void actionPerformed(ActionEvent event) {
    owner.director.refresh();
  }
}
