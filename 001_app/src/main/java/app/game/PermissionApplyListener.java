/*
 * Applies the permission text and banned box of a profile panel to its security object, then saves
 * that object.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.fentador.desktop.view.look.ErrorDialog;

class PermissionApplyListener implements ActionListener {

	final ProfilePanel panel;

	PermissionApplyListener(ProfilePanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		// The text is one flag character followed by hex digits: "M1F" sets moderator with bits
		// 31, while "05" clears it with bits 5. An empty or non-hex text shows the format error,
		// and any field set before the failure stays changed but unsaved.
		String text = panel.permissionField.getText();
		try {
			// a leading 'M' marks a moderator
			boolean moderator = text.charAt(0) == 'M';
			panel.security.setMeta(moderator);

			// the remaining characters are the permission bits in hex
			panel.security.getRules().setBits(
				Integer.parseInt(text.substring(1), 16)
			);

			panel.security.setBanned(panel.bannedCheckBox.isSelected());

			// save
			panel.saveSecurity(panel.security);
		} catch (Exception ex) {
			// wrong format
			ErrorDialog.show(
				panel,
				Messages.translate("error.WrongPermissionFormat[i18n]: The permission field has the wrong format. Please read the tooltip for instructions.")
			);
		}
	}

}
