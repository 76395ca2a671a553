/*
 * Keeps the play-intro setting in step with a checkbox. On each item change, it writes the
 * checkbox state to Settings and saves. Both steps are skipped when the stored value already
 * matches, so repeated events cause no extra save.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

class SettingCheckListener implements ItemListener {

	final JCheckBox checkBox;
	final OptionsPanel owner;
	
	SettingCheckListener(OptionsPanel owner, JCheckBox checkBox) {
		this.owner = owner;
		this.checkBox = checkBox;
	}
	
	public void itemStateChanged(ItemEvent ev) {
		// update checkbox
		if (checkBox.isSelected() != Settings.isPlayIntro()) {
			Settings.setPlayIntro(checkBox.isSelected());

			// save settings
			Settings.save();
		}			
	}
	
}
