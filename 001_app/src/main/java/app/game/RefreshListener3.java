/*
 * Calls post on its WallPanel whenever an action event arrives.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener3 implements ActionListener {

	final WallPanel panel;

	RefreshListener3(WallPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.post();
	}
}
