/*
 * Action listener that, on any action event, asks the stored screen to show its options.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegateActionListener implements ActionListener {

	final ControllerScreen2 target;
	final RealmPanel3 owner;

	DelegateActionListener(RealmPanel3 owner, ControllerScreen2 screen) {

		this.owner = owner;
		this.target = screen;
	}

	public void actionPerformed(ActionEvent e) {
		target.showOptions();
	}
}
