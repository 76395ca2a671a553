/*
 * Sends a mail message from a compose dialog as a dialog task. compute looks up the recipient from
 * the recipient field, reads the subject and body, and asks the mail control to create the
 * message. It returns the Proposal or the caught exception. onFinished passes a Proposal to each
 * of the dialog's listeners in list order, and otherwise shows the exception message looked up
 * through Messages.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;
import com.fentador.desktop.view.look.AsyncDialogHost;

import java.awt.Component;

class SendMessageTask extends AsyncDialogHost {
	final OpenDialogAction composer;
				
	SendMessageTask(OpenDialogAction composer, Component parentComponent) {
		super(parentComponent);
		this.composer = composer;
	}

	@Override
	public Object compute() {
		try {
			// gather data
			Universe u = App.getGame();
			Player2 recipient = u.getUserControl().findIdentifier(composer.dialog.recipientField.getText());
			String subject = composer.dialog.subjectField.getText();
			String message = composer.dialog.bodyField.getText();

			// The message is an i18n key resolved in onFinished.
			if (recipient == null) throw new IllegalArgumentException("error.UserNotFount[i18n]: User not found.");
			
			return u.getMailControl().createMessage(recipient, subject, message);
		} catch (Exception e) {
			return e;
		}
	}
	
	
	@Override
	public void onFinished(Object result) {
		if (result instanceof Proposal) {
			Proposal message = (Proposal)result;
			for (int i = 0; i < composer.dialog.listeners.size(); i++) {
				Callback listener = (Callback) composer.dialog.listeners.get(i);
				listener.accept(message);
			}
		} else {
			Exception e = (Exception) result;
			ErrorDialog.showError(composer.dialog, Messages.get(e.getMessage()));
		}
	}
	
}
