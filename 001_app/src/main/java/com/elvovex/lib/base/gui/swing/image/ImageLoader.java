package com.elvovex.lib.base.gui.swing.image;

import app.game.ResourceLocator;

import java.awt.Image;

/**
 * Image loader singleton that provides image resources by path.
 */
public abstract class ImageLoader {
	
	/**
	 * Created once when the class initializes and never reassigned, so every caller shares this
	 * loader.
	 */
	private static ImageLoader instance = new ResourceImageLoader();
	
	/**
	 * Returns the loader singleton instance. 
	 */
	public static ImageLoader getInstance() {
		return instance;
	}
	
	/**
	 * Reads the image at the given path. 
	 * 
	 * @param path image path
	 * @return image resource 
	 */
	public abstract Image readImage(String path);
	
	/**
	 * Loads an image through the resource locator.
	 */
	protected final Image loadImage(String path) {
		return ResourceLocator.loadImage(path);
	}
	
}
