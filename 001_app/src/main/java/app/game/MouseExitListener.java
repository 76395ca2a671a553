/*
 * When the pointer leaves, resets the hover list's mouseOver index to -1 and repaints, so the list
 * redraws without the old hover state.
 */
package app.game;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseExitListener extends MouseAdapter { 
	final HoverList component; 
	MouseExitListener(HoverList component) { 
		this.component = component; 
	}
	
	@Override
	public void mouseExited(MouseEvent event) {
		component.mouseOver = -1;
		component.repaint();
	}
}
