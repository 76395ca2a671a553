/*
 * Keeps the play-audio setting in step with the checkbox, saving the settings only when the
 * checkbox state differs from the stored value, so repeated events do not rewrite them.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

class SettingCheckBoxListener implements ItemListener {

	final JCheckBox checkBox;
	final OptionsPanel owner;
	
	SettingCheckBoxListener(OptionsPanel owner, JCheckBox checkBox) {
		this.owner = owner;
		this.checkBox = checkBox;
	}
	
	@Override
	public void itemStateChanged(ItemEvent e) {
		if (checkBox.isSelected() != Settings.isPlayAudio()) {
			Settings.setPlayAudio(checkBox.isSelected());
			Settings.save();
		}		
	}

}
