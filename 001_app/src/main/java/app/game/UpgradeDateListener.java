/*
 * Reads the date typed in the profile panel's upgrade field and reloads the panel's entries for
 * it; text that does not parse shows an error dialog instead.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.fentador.desktop.view.look.ErrorDialog;

/** Sets the shown account's subscription end to the date typed as YYYY-MM-DD. */
class UpgradeDateListener implements ActionListener {
	final ProfilePanel panel;

	UpgradeDateListener(ProfilePanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		Clock date;
		try {
			// Surrounding spaces are trimmed first; on IllegalArgumentException the method returns
			// without calling loadEntries.
			date = Clock.parse("yyyy-MM-dd", panel.upgradeField.getText().trim());
		} catch (IllegalArgumentException ex) {
			ErrorDialog.show(panel, Messages.get("error.WrongDateFormat[i18n]: The date has the wrong format. Please enter it as YYYY-MM-DD."));
			return;
		}
		panel.loadEntries(date);
	}
}
