/*
 * Item listener that copies the checkbox's selection into the tooltip setting, saves the settings
 * and then shows the target screen.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

class CheckBoxToggleListener2 implements ItemListener {

	final JCheckBox checkBox;
	final StartScreen3 target;
	final OptionsPanel owner;

	CheckBoxToggleListener2(OptionsPanel owner, JCheckBox checkbox, StartScreen3 target) {

		this.owner = owner;
		this.checkBox = checkbox;
		this.target = target;
	}

	public void itemStateChanged(ItemEvent e) {
    // Acts only when the box differs from the stored setting, so an event that changes nothing
    // neither saves nor reshows.
    if (checkBox.isSelected() != Settings.isTooltipEnabled()) {
      Settings.setTooltipEnabled(checkBox.isSelected());
      Settings.save();
      target.show();
    }
	}
}
