/*
 * Answers readImage by delegating to the inherited loadImage.
 */
package com.elvovex.lib.base.gui.swing.image;

import java.awt.Image;

class ResourceImageLoader extends ImageLoader {

	@Override
	public Image readImage(String imageName) {
		return loadImage(imageName);
	}

}
