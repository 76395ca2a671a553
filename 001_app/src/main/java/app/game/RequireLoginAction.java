package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// to setup the action of the "require login"
class RequireLoginAction implements ActionListener {
	final Dialog action;
	final Controller2 parent;

	RequireLoginAction(Controller2 parent, Dialog action) {
		this.parent = parent;
		this.action = action;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// check if not logged, show a "login dialog"
		if (!App.getGame().getUserControl().isLoggedIn()) {
			// show login
			MainWindow menu = new MainWindow(parent);
			menu.addListener(new ToggleListener2(this));
			menu.setVisible(true);

		} else {
			// alright, action to do!
			parent.stopIntroMusic();
			action.openAccount();
		}
	}
}
