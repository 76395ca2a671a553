package app.game;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/** Clears the password field on focus while it still holds the placeholder text. */
class PasswordFocusListener2 implements FocusListener {
	final NewGamePanel owner;
	final String expectedText;

	PasswordFocusListener2(NewGamePanel owner, String expectedText) {
		this.owner = owner;
		this.expectedText = expectedText;
	}

	public void focusGained(FocusEvent event) {
		if (owner.passwordField.getText().equals(expectedText)) {
			owner.passwordField.setText("");
		}
	}

	public void focusLost(FocusEvent event) {
	}
}
