/*
 * Copies the checkbox's selected state into the confirm-end-turn setting and saves the settings,
 * but only when the two differ, so events that leave the value unchanged write nothing.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

class CheckBoxToggleListener implements ItemListener {

    final JCheckBox checkBox;
    final OptionsPanel owner;

    CheckBoxToggleListener(OptionsPanel settingspanel, JCheckBox jcheckbox) {
        this.owner = settingspanel;
        this.checkBox = jcheckbox;
    }

    public void itemStateChanged(ItemEvent itemevent) {
        if(checkBox.isSelected() != Settings.isConfirmEndTurn()) {
            Settings.setConfirmEndTurn(checkBox.isSelected());
            Settings.save();
        }
    }
}
