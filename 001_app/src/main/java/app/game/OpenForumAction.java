/*
 * Button listener that asks its content panel to open the support forum page.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenForumAction implements ActionListener {
	final ContentPanel owner;
	
	OpenForumAction(ContentPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// open the web page
		owner.openUrl("http://www.forum.example/board/viewforum.php?f=22");
	}
}
