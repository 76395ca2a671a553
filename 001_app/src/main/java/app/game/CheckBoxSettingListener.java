package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

class CheckBoxSettingListener implements ItemListener {

    final OptionsPanel settings;
    final JCheckBox checkBox;

    CheckBoxSettingListener(OptionsPanel settings, JCheckBox checkBox) {
        this.settings = settings;
        this.checkBox = checkBox;
    }

    /**
     * Setting the box from code also fires this event. Comparing with the stored value stops a
     * save when nothing really changed.
     */
    public void itemStateChanged(ItemEvent ie) {
        // we need to check that it's really a change here
        // because changes to the field causes state change too...
        if (checkBox.isSelected() != Settings.isFlickEnabled()) {
            Settings.setFlickEnabled(checkBox.isSelected());
            Settings.save();
        }
    }
}
