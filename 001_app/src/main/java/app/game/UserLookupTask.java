/*
 * Looks up a user by the text in the owner's view field on a background thread. If found, it opens
 * a UserInfoDialog for them; otherwise it shows the failure as a translated error dialog.
 */
package app.game;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;

class UserLookupTask extends AsyncDialogHost {

	final ShowReportListener dialog;

	UserLookupTask(ShowReportListener dialog, Component parent) {
		super(parent);
		this.dialog = dialog;
	}

	/** {@inheritDoc} */
	@Override
	public Object compute() {
		try {
			Player2 user = App.getGame().getUserControl()
				.findIdentifier(dialog.owner.viewField.getText());
			if (user == null)
				throw new IllegalArgumentException("error.UserNotFount[i18n]: User not found.");
			return user;
		} catch (Exception e) {
			// Errors are returned as the result rather than thrown, so onFinished can tell them
			// apart by type.
			return e;
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onFinished(Object result) {
		if (result instanceof Player2) {
			Player2 user = (Player2) result;
			new UserInfoDialog(dialog.owner, user).setVisible(true);
		} else {
			Exception e = (Exception) result;
			ErrorDialog.show(dialog.owner, Messages.translate(e.getMessage()));
		}
	}
}
