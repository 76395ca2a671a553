/*
 * On each action, builds a fresh popup holding an ImageGridPanel over the owning ImageButton's
 * images. It registers a PopupImageSelector tied to this listener and the popup, then shows the
 * popup at the button's centre.
 */
package com.elvovex.lib.base.gui.swing.image;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

class ImagePopupListener implements ActionListener {
	
	final ImageButton container;
	
	ImagePopupListener(ImageButton container) {
		this.container = container; 
	}
	
	public void actionPerformed(ActionEvent e) {
		JPopupMenu popupMenu = new JPopupMenu();
		popupMenu.setOpaque(false);
		
		ImageGridPanel grid = new ImageGridPanel(container.images);
		grid.addSelectionListener(new PopupImageSelector(this, popupMenu));
		popupMenu.add(grid);
		
		popupMenu.show(container, container.getWidth()/2, container.getHeight()/2);
	}
	
}
