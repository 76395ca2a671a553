/*
 * Action listener that, on each action, creates a new RetrieveCredentialsDialog owned by the
 * MainWindow and makes it visible.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogListener implements ActionListener {
    /**
     * The owner.
     */
    final MainWindow owner;

	OpenDialogListener(MainWindow owner) {
        this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		RetrieveCredentialsDialog dialog = new RetrieveCredentialsDialog(owner);
		dialog.setVisible(true);
	}
}
