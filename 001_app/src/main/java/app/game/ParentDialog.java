/*
 * Action handler that starts a new AccountRetrievalWorker, given itself and the dialog, on every
 * action event.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ParentDialog implements ActionListener {

	final RetrieveCredentialsDialog panel;

	ParentDialog(RetrieveCredentialsDialog r) {
		super();
		this.panel = r;
	}

	public void actionPerformed(ActionEvent a) {
		new AccountRetrievalWorker(ParentDialog.this, panel).start();
	}
}
