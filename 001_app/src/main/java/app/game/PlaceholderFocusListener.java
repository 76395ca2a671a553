/*
 * Clears the field when it gains focus while still showing its placeholder text. Text the user
 * typed is kept, and nothing is restored when focus is lost.
 */
package app.game;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class PlaceholderFocusListener implements FocusListener {

	final String placeholder;
	final TextInput field;
	
	PlaceholderFocusListener(TextInput field, String placeholder) {
		this.field = field;
		this.placeholder = placeholder;
	}
	
	@Override
	public void focusGained(FocusEvent e) {
		if (field.getText().equals(placeholder)) {
			// erase placeholder
			field.setText("");
		}
	}

	@Override
	public void focusLost(FocusEvent e) {
		// nothing
	}

}
