package app.game;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;

/**
 * Leaves the current clan in the background: removes the account's clan membership.
 */
class ConnectWorker extends AsyncDialogHost {

	final ConfirmationListener owner;

	ConnectWorker(ConfirmationListener owner, Component parent) {
		super(parent);
		this.owner = owner;
	}

	/**
	 * Returns null on success, else the caught exception.
	 */
	@Override
	public Object compute() {
		try {
			ServiceFacade clans = App.getGame().getClanControl();
			Slot member = clans.loadObject(clans.getAccount());
			if (member != null) {
				clans.deleteObject(member);
			}
			return null;
		} catch (Exception e) {
			return e;
		}
	}

	/**
	 * On success the account screen is left, so that the clan data shown is never stale.
	 */
	@Override
	public void onFinished(Object result) {
		if (result == null) {
			owner.owner.clan.onCancel();
		} else {
			ErrorDialog.showError(owner.owner.parent, Messages.get(((Exception) result).getMessage()));
		}
	}
}
