package app.game;

import java.awt.Component;

class UserLookupTask2 extends com.fentador.desktop.view.look.AsyncDialogHost {

	final CommandListener owner;

	UserLookupTask2(CommandListener o, Component c) {
		super(c);
		this.owner = o;
	}

	@Override
	public Object compute() {
		// Returns the Player2 or the caught Exception; onFinished tells them apart by type.
		try {
			// look up player...
			Player2 user = App.getGame().getUserControl().findIdentifier(owner.owner.accountField.getText());
			if (user == null) {
				// The message is an i18n key, translated through Messages.lookup when shown.
				// Messages of other exceptions go through the same lookup.
				throw new IllegalArgumentException("error.UserNotFount[i18n]: User not found.");
			}
			return user;
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	public void onFinished(Object result) {
		if (result instanceof Player2) {
			Player2 user = (Player2)result;

			// notify all listeners!
			for (int i=0; i<owner.owner.listeners.size(); i++) {
				((PanelListener)owner.owner.listeners.get(i)).onAccount(user);
			}

		} else { // some error...
			Exception e = (Exception)result;
			com.fentador.desktop.view.look.ErrorDialog.show(owner.owner, Messages.lookup(e.getMessage()));
		}
	}
}
