package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

// block checkbox
class BlockCheckListener implements ItemListener {
  @Override
  public void itemStateChanged(ItemEvent arg0) {
    // The bond task is started on every state change, before the onBlocked or onUnblocked call.
    new BondUpdateTask(this).start();
    if (panel.blockCheckBox.isSelected()) {
      panel.onBlocked(panel.account);
    } else {
      panel.onUnblocked(panel.account);
    }
  }
  
  final ProfilePanel panel;
  
  BlockCheckListener(ProfilePanel panel) {
    this.panel = panel;
  }

}
