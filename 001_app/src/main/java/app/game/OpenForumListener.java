/*
 * On action, asks the options panel to open a fixed forum board address that is written into this
 * listener.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenForumListener implements ActionListener {

	final OptionsPanel owner;
	
	OpenForumListener(OptionsPanel owner) {
		this.owner = owner;
	}
	
	
    public void actionPerformed(ActionEvent event) {
    	owner.openUrl("http://www.gameforum.example/board/viewforum.php?f=7");
    }

    
}
