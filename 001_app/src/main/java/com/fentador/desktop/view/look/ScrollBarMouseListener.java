/*
 * Keeps the scroll bar UI's hovered and pressed flags in step with presses, releases and exits on
 * the bar, and repaints after each change so paintThumb shows the new state.
 */
package com.fentador.desktop.view.look;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JScrollBar;

class ScrollBarMouseListener extends MouseAdapter {

	final JScrollBar scrollBar;
	final ImageScrollBarUI ui;
	
	ScrollBarMouseListener(ImageScrollBarUI ui, JScrollBar scrollBar) {
		this.ui = ui;
		this.scrollBar = scrollBar;
	}
	
	public void mouseExited(MouseEvent e) {
		ui.hovered = false;
		scrollBar.repaint();
	}
	
	public void mousePressed(MouseEvent e) {
		ui.pressed = true;
		scrollBar.repaint();
	}
	
	public void mouseReleased(MouseEvent e) {
		ui.pressed = false;
		scrollBar.repaint();
	}
	
}
