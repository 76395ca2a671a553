package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// to setup the action of the "require login"
class RequireLoginAction implements ActionListener {
	final PendingAction action;
	final Controller2 parent;

	RequireLoginAction(Controller2 parent, PendingAction action) {
		this.parent = parent;
		this.action = action;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// check if not logged, show a "login dialog"
		if (!App.getInstance().getSession().isLoggedIn()) {
			// show login
			MainWindow menu = new MainWindow(parent);
			menu.addListener(new RunAction2(this));
			menu.setVisible(true);

		} else {
			// alright, action to do!
			parent.close();
			action.execute();
		}
	}
}
