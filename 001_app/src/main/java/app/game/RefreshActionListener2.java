/*
 * On action, only asks the ControllerScreen2 target to show its edit panel. The RealmPanel3 owner
 * is stored but not used here.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener2 implements ActionListener {

	final ControllerScreen2 target;
	final RealmPanel3 owner;
	
	RefreshActionListener2(RealmPanel3 owner, ControllerScreen2 target) {
		this.owner = owner;
		this.target = target;
	}

	
	public void actionPerformed(ActionEvent ev) {
		// show edit panel
		target.showEditPanel();
	}

	
}
