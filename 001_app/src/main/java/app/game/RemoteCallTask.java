package app.game;

import java.awt.Component;

class RemoteCallTask extends com.fentador.desktop.view.look.AsyncDialogHost {
	final UploadDialogListener holder;

	RemoteCallTask(UploadDialogListener holder, Component component) {
		super(component);
		this.holder = holder;
	}

	@Override
	public Object compute() {
		// Any failure is returned, not thrown, so onFinished() can report it on the UI side.
		try {
			// access service
			TableAccessor gameAccess = (TableAccessor) App.getGame().getRealm(holder.owner.tournament.getCore().getId());

			// call
			gameAccess.deleteRecord(holder.owner.tournament.getSession());

			// success
			return null;
		} catch (Exception ex) {
			return ex;
		}
	}

	@Override
	public void onFinished(Object result) {
		// A null result means the submit succeeded and the form can close.
		if (result == null) {
			holder.owner.tournament.onCancel();

		} else {
			// show the error
			Exception ex = (Exception) result;
			// The exception message is used as a message key for the localised error text.
			com.fentador.desktop.view.look.ErrorDialog.show(holder.owner.panel, Messages.get(ex.getMessage()));
		}
	}
}
