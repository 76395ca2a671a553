package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Saves the notification settings in the background. */
class SettingsSaveListener implements ActionListener {
	final AccountPage settings;

	SettingsSaveListener(AccountPage settings) {
		this.settings = settings;
	}

	public void actionPerformed(ActionEvent e) {
		// no double-clicking for save
		settings.settingsSaveButton.setEnabled(false);
		new SaveNotificationSettingsTask(this).start();
	}
}
