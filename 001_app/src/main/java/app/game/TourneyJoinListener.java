package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Joins the tournament; a private one first asks for its password.
 */
class TourneyJoinListener implements ActionListener {
	final MainFrame owner;
	final GameScreen2 state;

	TourneyJoinListener(MainFrame owner, GameScreen2 state) {
		this.owner = owner;
		this.state = state;
	}

	public void actionPerformed(ActionEvent e) {
		// An enabled tourney entry is a private one (shown with the lock icon in the lists).
		if (state.getSession().isEnabled()) {
			ErrorDialog dialog = ErrorDialog.showInput(owner, Messages.get("label.Join[i18n]: Join"), Messages.get("label.Password[i18n]: Password"));
			dialog.addListener(new PasswordConfirmListener(this, dialog));
		} else {
			owner.password = null;
			owner.joinTourney();
		}
	}
}
