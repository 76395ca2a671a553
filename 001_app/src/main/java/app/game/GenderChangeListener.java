package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Gives the edited avatar the gender chosen in the editor's dropdown.
 */
class GenderChangeListener implements ItemListener {

	final AvatarEditor editor;

	GenderChangeListener(AvatarEditor editor) {
		this.editor = editor;
	}

	public void itemStateChanged(ItemEvent e) {
		int gender = editor.genderDropdown.getSelectedIndex();
		if (e.getStateChange() == ItemEvent.SELECTED && gender >= 0 && gender != editor.avatarPanel.getGender()) {
			editor.avatarPanel.setGender(gender);
			editor.refresh();
		}
	}
}
