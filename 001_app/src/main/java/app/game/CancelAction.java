/*
 * Button handler that disables the cancel button and sets the dialog's cancel field to true, so
 * the button cannot fire again until something re-enables it.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class CancelAction implements ActionListener {
	final JButton cancelButton;
	final MapDownloadDialog dialog;

	CancelAction(MapDownloadDialog dialog, JButton cancelButton) {
		super();
		this.dialog = dialog;
		this.cancelButton = cancelButton;
	}

	public void actionPerformed(ActionEvent e) {
			// signal cancel upon event
			cancelButton.setEnabled(false);
			dialog.cancel = true;
	}

	
}
