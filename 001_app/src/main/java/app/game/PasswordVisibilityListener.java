/*
 * Shows the form's password field only while its public check box is unselected, and rechecks this
 * on every item change.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PasswordVisibilityListener implements ItemListener {
	final NewGamePanel form;

	PasswordVisibilityListener(NewGamePanel form) {
		this.form = form;
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		form.passwordField.setVisible(!form.publicCheckBox.isSelected());
	}
}
