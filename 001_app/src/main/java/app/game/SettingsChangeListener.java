package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Ticking or unticking a notification box enables the settings save button. */
class SettingsChangeListener implements ItemListener {
	final AccountPage page;

	SettingsChangeListener(AccountPage page) {
		this.page = page;
	}

	public void itemStateChanged(ItemEvent e) {
		page.settingsSaveButton.setEnabled(true);
	}
}
