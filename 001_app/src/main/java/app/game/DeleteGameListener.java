/*
 * Asks the user to confirm deleting the game. The deletion itself is left to the OkDialogListener
 * handed to the dialog, which gets this listener and, through it, its owner and game.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteGameListener implements ActionListener {

	final PlayScreen game;
	final TitledFrame owner;

	DeleteGameListener(TitledFrame owner, PlayScreen game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ErrorDialog.askConfirm(owner, 
				Messages.translate("title.DeleteGame[i18n]: Delete the Game?"), 
				Messages.translate("text.DeleteGame[i18n]: Do you really want delete the game? This action cannot be undone."), 
				new OkDialogListener(this));  
	}

}
