package app.game;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Enables the dialog's save button on any insert, removal or attribute change to the watched
 * document; nothing here disables it again.
 */
class SaveEnablingListener implements DocumentListener {
	SaveEnablingListener(GameSetupDialog dialog) {
		f = dialog;
	}

	public void changedUpdate(DocumentEvent event) {
		f.saveButton.setEnabled(true);
	}

	public void insertUpdate(DocumentEvent event) {
		f.saveButton.setEnabled(true);
	}

	public void removeUpdate(DocumentEvent event) {
		f.saveButton.setEnabled(true);
	}

	final GameSetupDialog f;
}
