/*
 * On click, asks the owning message manager panel to delete its selected message; the event itself
 * is ignored.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener5 implements ActionListener {
	final MessageManagerPanel owner;
	RefreshListener5(MessageManagerPanel owner) {
		this.owner = owner;
	}
		
	public void actionPerformed(ActionEvent e) {
       owner.deleteSelectedMessage();
    }
}
