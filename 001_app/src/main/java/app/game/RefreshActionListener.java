/*
 * Answers any action event by calling openDetails on the held GameScreen2 to refresh its content.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
	
	final GameScreen2 panel;
	final MainFrame owner;
	
	RefreshActionListener(MainFrame owner, GameScreen2 panel) {
		this.owner = owner;
		this.panel = panel;
	}
	
	public void actionPerformed(ActionEvent e) {
		// refresh content
		panel.openDetails();
	} 

}
