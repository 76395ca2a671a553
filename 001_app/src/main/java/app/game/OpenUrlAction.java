/*
 * Opens a fixed URL through the app environment when the link button is pressed, and logs any
 * failure as a warning.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;

class OpenUrlAction implements ActionListener {
	final String url;
	final LinkButton2 owner;
	
	OpenUrlAction(LinkButton2 linkButton, String url) {
		this.owner = linkButton;
		this.url = url;
	}

	public void actionPerformed(ActionEvent e) {
		try {
			// shut down full-screen mode
			if (!FullScreenUtil.isWindowsCompatible()) FullScreenUtil.setFullScreen(owner, false);

			// launch in browser
			AppEnvironment.getInstance().open(url);
			
		} catch (Exception ex) {
			LinkButton2.log.log(Level.WARNING, "Cannot open URL.", ex);
		}
	}

}
