/*
 * Opens the blog address through the owning Browser2 when its action fires.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BlogLinkListener implements ActionListener {

	final Browser2 owner;
	
	BlogLinkListener(Browser2 owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.openUrl("http://blog.example");
	}	

}
