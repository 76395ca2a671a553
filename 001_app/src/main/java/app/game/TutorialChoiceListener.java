/*
 * Handles the end-turn confirmation: on YES it advances the tutorial, then submits the turn.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class TutorialChoiceListener implements DialogResultListener {

	final EndTurnListener owner;
	
	TutorialChoiceListener(EndTurnListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Choice result) {
		// Any other choice does nothing. The tutorial is triggered before the turn is submitted.
		if (result == Choice.YES) {
			owner.screen.tutorial.trigger("Next");
			owner.screen.submitTurn();
		}
	}
	
}
