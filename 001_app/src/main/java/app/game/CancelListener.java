/*
 * Button handler that disables its own button and sets the upload dialog's cancel flag, so later
 * clicks cannot fire it again.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class CancelListener implements ActionListener {
	final JButton button;
	final UploadProgressDialog owner;
	CancelListener(UploadProgressDialog owner, JButton button) {
		super();
		this.owner = owner;
		this.button = button;
	}
	
	public void actionPerformed(ActionEvent event) {
        button.setEnabled(false);
        owner.cancel = true;
    }
}
