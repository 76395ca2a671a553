/*
 * Enables the dialog's save button when an item becomes selected; deselection events leave the
 * button as it is, so this listener never disables it.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SaveEnableListener2 implements ItemListener {
    final GameSetupDialog editor;

    SaveEnableListener2(GameSetupDialog dialog) {
        this.editor = dialog;
    }

    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            editor.saveButton.setEnabled(true);
        }
    }
}
