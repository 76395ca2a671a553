/*
 * Turns a click on a styled text pane into a link action. It reads the linkAttribute string of the
 * character under the mouse and passes it to each registered string listener. When no listeners
 * are registered, it opens the string as a URL instead.
 */
package app.game;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Level;

import javax.swing.text.AttributeSet;

class LinkClickListener extends MouseAdapter {
	final TextComponent pane;
	
	LinkClickListener(TextComponent p) {
		super();
		this.pane = p;
	}
	
    @Override
    public void mouseClicked(MouseEvent e) {
    	try {
	    	// find attributes...
	    	AttributeSet attr = pane.getStyledDocument().getCharacterElement(pane.viewToModel(e.getPoint())).getAttributes();
	    	String i = (String) attr.getAttribute("linkAttribute");
			if (i != null) {
				// Registered listeners replace the default handling: when there are one or more,
				// the URL is not opened here.
				if (pane.listeners.size() > 0) {
					for (int a=0; a<pane.listeners.size(); a=a+1) {
						((StringListener) pane.listeners.get(a)).accept(i);
					}
				} else {
					// disable full screen (if necessary)
					if (!FullScreenUtil.isWindowsCompatible()) {
						FullScreenUtil.setFullScreen(pane, false);
					}
					// open the link... (only if no listeners...)
					AppEnvironment.getInstance().openUrl(i);
				}
			}
    	} catch (Exception f) {
    		// Any failure is logged rather than thrown back to the event thread, including a link
    		// attribute that is not a String.
    		TextComponent.logger.log(Level.SEVERE, "Could not open link.", f);
    	}
   	}
}
