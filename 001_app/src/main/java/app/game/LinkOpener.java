package app.game;

import java.util.logging.Level;

// open up the link
class LinkOpener implements StringListener {
	
	final GamePanel2 owner;
	
	LinkOpener(GamePanel2 p) {
		this.owner = p;
	}

	public void accept(String s) {
		if (s.startsWith("http")) {
			if (!FullScreenUtil.isWindowsCompatible()) {
				FullScreenUtil.setFullScreen(owner, false);
			}
			
			// open the URL
			try {
				AppEnvironment.getInstance().openUrl(s);
			} catch (BrowserException u) {
				GamePanel2.logger.log(Level.WARNING, "Cannot open URL.", u);
			}
			
		} else if (s.startsWith("user://")) {
			String name = s.substring("user://".length());
			// show player info dialog
			new UserInfoDialog(owner, name).setVisible(true);
			
		}
	}
	
}
