/*
 * Callback that receives the image chosen in an image picker grid.
 */
package com.elvovex.lib.base.gui.swing.image;

import java.awt.Image;

public interface ImageSelectionListener {

	public void imageSelected(Image image);
	
}
