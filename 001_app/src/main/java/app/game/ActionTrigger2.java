/*
 * Button listener that, each time its action fires, starts a new RegisterTask built from itself
 * and the registration dialog.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionTrigger2 implements ActionListener {
	final AccountRegistrationDialog target;

	ActionTrigger2(AccountRegistrationDialog target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// register!
		new RegisterTask(this, target).execute();
	}
}
