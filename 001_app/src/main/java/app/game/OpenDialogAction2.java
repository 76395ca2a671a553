/*
 * Button listener that creates and runs a new ResetWorker on every click, passing in this listener
 * and the frame.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogAction2 implements ActionListener {
  final PlayScreen pane;
  final TitledFrame controller;
  OpenDialogAction2(final TitledFrame controller, final PlayScreen pane) {
    super();
    this.controller = controller;
    this.pane = pane;
  }
  @Override
  public void actionPerformed(final ActionEvent evt) {
    new ResetWorker(this, controller).execute();
  }
}
