package com.elvovex.lib.base.gui.swing.image;

import java.awt.Image;

/**
 * Listener to selected image events.
 */
public interface ImageIndexListener {
	
	/**
	 * x is the column and y the row of the image in the button's grid. Both are -1 for a null
	 * image or one not found in the grid.
	 */
	public void onImageIndexSelected(Image image, int x, int y);

}
