package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the zone screen.
 */
class ForwardActionListener implements ActionListener {

  final ZoneScreen target;
  final MapManagementPanel owner;

  ForwardActionListener(MapManagementPanel owner, ZoneScreen screen) {
    this.owner = owner;
    this.target = screen;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    // The event itself is ignored; every action just opens the map editor from the zone screen.
    target.openMapEditor();
  }

}
