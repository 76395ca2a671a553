package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Enables or disables the edited avatar as the editor's checkbox is ticked.
 */
class AvatarToggleListener implements ItemListener {

	final AvatarEditor editor;

	AvatarToggleListener(AvatarEditor editor) {
		this.editor = editor;
	}

	public void itemStateChanged(ItemEvent e) {
		boolean enabled = editor.enabledCheckBox.isSelected();
		if (enabled != editor.avatarPanel.isAvatarEnabled()) {
			editor.avatarPanel.setAvatarEnabled(enabled);
			editor.refresh();
		}
	}
}
