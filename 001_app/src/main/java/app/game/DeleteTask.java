package app.game;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

/**
 * Deletes the game of the join screen in the background, then leaves the screen.
 */
class DeleteTask extends AsyncDialogHost {

	final ConfirmDialogListener2 owner;
	final GameContext2 game;

	DeleteTask(ConfirmDialogListener2 owner, GameContext2 game) {
		super(owner.owner.parent);
		this.owner = owner;
		this.game = game;
	}

	/**
	 * Returns null on success, else the caught exception.
	 */
	@Override
	public Object compute() {
		try {
			GameHost host = (GameHost) App.getGame().getRealm(game.getRealm().getId()).createHandler(game.getGame());
			host.remove();
			return null;
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	public void onFinished(Object result) {
		if (result == null) {
			game.onCancel();
		} else {
			ErrorDialog.showError(owner.owner.parent, Messages.get(((Exception) result).getMessage()));
		}
	}
}
