package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SecurityToggleListener implements ItemListener {
  final AccountDataTask owner;
  SecurityToggleListener(final AccountDataTask owner) {
    super();
    this.owner = owner;
  }
  @Override
  public void itemStateChanged(final ItemEvent evt) {
    // Enabled state follows the checkbox before saveSecurity runs on the same object.
    owner.panel.security.setEnabled(owner.panel.enabledCheckBox
        .isSelected());
    owner.panel.saveSecurity(owner.panel.security);
  }
}
