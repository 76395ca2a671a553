/*
 * Handles the answer to a yes/no dialog: only YES fires the tutorial's Next trigger and then
 * submits the turn, and any other choice does nothing.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class TutorialChoiceListener2 implements DialogResultListener {
	final EndTurnListener owner;

	TutorialChoiceListener2(EndTurnListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Choice choice) {
		if (choice == Choice.YES) {
			owner.screen.tutorial.trigger("Next");
			owner.screen.submitTurn();
		}
	}
}
