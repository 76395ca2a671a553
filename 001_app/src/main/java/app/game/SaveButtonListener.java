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
        // 1 is ItemEvent.SELECTED. Deselecting never disables the save button again.
        if (e.getStateChange() == 1) {
            this.dialog.saveButton.setEnabled(true);
        }
    }
}
