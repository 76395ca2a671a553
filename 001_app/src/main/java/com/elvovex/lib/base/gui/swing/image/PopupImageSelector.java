package com.elvovex.lib.base.gui.swing.image;

import java.awt.Image;

import javax.swing.JPopupMenu;

class PopupImageSelector implements ImageSelectionListener {
	
	final ImagePopupListener owner;
	final JPopupMenu menu;
	
	PopupImageSelector(ImagePopupListener owner, JPopupMenu menu) {
		this.owner = owner;
		this.menu = menu;
	}
	
	public void imageSelected(Image image) {
		// the image index if any...
		int x = -1, y = -1;
		
		// update the select image?
		if (image != null)  {
			// set the selected image...
			owner.container.setImage(image);
			
			// ...and find out index
			for (int xi = 0; xi < owner.container.images.length; xi ++) {
				// Every row is taken to have as many entries as the first one.
				for (int yi = 0; yi < owner.container.images[0].length; yi ++) {
					// Compares by identity, not equality. If the same image object appears more
					// than once, the last match wins.
					if (image == owner.container.images[xi][yi]) {
						// x receives the inner (column) index and y the outer (row) index.
						x = yi;  // the outer array index is the row
						y = xi;
					}
				}
			}
		}
		
		// The menu is hidden and listeners are called even when no image was chosen. In that case
		// they get null with x and y both -1.
		menu.setVisible(false);
		// Requires the button to already have a parent, or this throws a NullPointerException.
		owner.container.getParent().repaint(); // parent needs to re-draw the image...
		
		// finally, dispatch event...
		for (int i = 0; i < owner.container.listeners.size(); i++) {
			ImageIndexListener l = (ImageIndexListener) owner.container.listeners.get(i);
			l.onImageIndexSelected(image, x, y);
		}
	}
	
}
