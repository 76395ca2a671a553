/*
 * An item listener that enables the setup dialog's save button whenever a watched item becomes
 * selected.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SaveButtonListener
implements ItemListener {
    final GameSetupDialog dialog;

    SaveButtonListener(GameSetupDialog gameSetupDialog) {
        this.dialog = gameSetupDialog;
    }

    public void itemStateChanged(ItemEvent e) {
        // Deselecting never disables the save button again.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            this.dialog.saveButton.setEnabled(true);
        }
    }
}
