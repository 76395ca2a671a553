/*
 * Asks the user to confirm deleting a game before anything is removed.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteListener implements ActionListener {

	final GameContext2 game;
	final JoinGamePanel parent;

	DeleteListener(JoinGamePanel parent, GameContext2 game) {
		this.parent = parent;
		this.game = game;
	}

	

	public void actionPerformed(ActionEvent arg0) {
		// Deletion happens only through ConfirmDialogListener2, which receives this listener and,
		// through it, the game and the parent panel.
		ErrorDialog.askConfirm(
				parent,
				Messages.get("title.DeleteGame[i18n]: Delete the Game?"),
				Messages.get("text.DeleteGame[i18n]: Do you really want delete the game? This action cannot be undone."),
				new ConfirmDialogListener2(this));
	}

}
