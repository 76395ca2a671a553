/*
 * Leaves a game off the event thread: compute clears the player's field in the game's realm, and
 * onFinished either updates the join panel or shows the error.
 */
package app.game;

import java.awt.Component;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

class JoinGameWorker extends AsyncDialogHost {

	final EditActionListener listener;
	
	JoinGameWorker(EditActionListener listener, Component graphics) {
		super(graphics);
		this.listener = listener;
	}

	/**
	 * Any exception is returned as the value instead of being thrown, so onFinished can report it.
	 */
	@Override
	public Object compute() {
		try {
			// leave the game
			((TableAccessor) App.getGame().getRealm(listener.handler.getCore().getId())).clearField(listener.handler.getSession());
			return null;
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	public void onFinished(Object x) {
		// A null result means compute finished without an exception.
		if (x == null) {
			// left successfully
			listener.context.joinButton.setEnabled(true);
			listener.context.disjoinButton.setEnabled(false);
			listener.context.remainingPlayers--;
			listener.context.refreshRemaining();
			listener.context.youField.setText(Messages.translate("label.You[i18n]: You")+": "+Messages.translate("label.notJoined[i18n]: not joined"));
		} else {
			// display error
			Exception e = (Exception) x;
			ErrorDialog.show(listener.context, Messages.translate(e.getMessage()));
		}
	}

}
