/*
 * On each mouse move, stores the list index under the pointer in the list's mouseOver field and
 * repaints so painting uses it.
 */
package app.game;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ListHoverListener extends MouseMotionAdapter {

	final HoverList list;
	
	ListHoverListener(HoverList list) {
		this.list = list;
	}
	
	@Override
	public void mouseMoved(MouseEvent e) {
		list.mouseOver = list.locationToIndex(new Point(
				e.getX(), e.getY()));
		list.repaint();
	}
}
