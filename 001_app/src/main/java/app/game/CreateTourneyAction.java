/*
 * Button action that starts a CreateGameWorker for the tournament panel.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateTourneyAction implements ActionListener {

	final NewGamePanel parentView;
	final PanelController selection;
	final CreateTournamentPanel owner;

	/**
	 * The worker receives this action, so it can read the parent view and the selection controller
	 * kept here.
	 */
	CreateTourneyAction(CreateTournamentPanel owner, NewGamePanel parentView, PanelController selection) {
		this.owner = owner;
		this.parentView = parentView;
		this.selection = selection;
	}

	public void actionPerformed(ActionEvent e) {
		new CreateGameWorker(this, owner).execute();
	}

}
