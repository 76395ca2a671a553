package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Updates the banned flag of the security settings. **/
class SecurityBannedListener implements ItemListener {
    final AccountDataTask panel;
    SecurityBannedListener(AccountDataTask accountPanel) {
        this.panel = accountPanel;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        // Reads the checkbox rather than the event, then hands the whole security object over to
        // be saved.
        this.panel.panel.security.setBanned(this.panel.panel.bannedCheckBox.isSelected());
        this.panel.panel.saveSecurity(this.panel.panel.security);
    }
}
