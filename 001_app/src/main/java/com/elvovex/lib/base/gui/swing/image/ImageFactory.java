package com.elvovex.lib.base.gui.swing.image;

import app.game.ResourceLocator;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

/**
 * Image factory that uses a MediaTracker to wait for creation/loading to complete.
 */
public final class ImageFactory {
	
	private static Logger logger = Logger.getLogger("com.elvovex.lib");
	
	// component used by the MediaTracker
	public static final JPanel panel = new JPanel();
	
	private ImageFactory() { 
	}

	/**
	 * Loads an image from either file or class reference. Uses the MediaTracker to assure correct loading.
	 */
	public static Image loadImage(final String path) {
		return awaitImage(ResourceLocator.loadImage(path));
	}

	/** Same as loadImage (the menu buttons call it so). */
	public static Image load(final String path) { return loadImage(path); }
	
	/**
	 * Creates an image from bytes. Uses the MediaTracker to assure correct loading.
	 */
	public static Image createImage2(byte[] content) { 
		return awaitImage(Toolkit.getDefaultToolkit().createImage(content));
	}
	
	/**
	 * Creates a buffered image with a certain transparency setting.
	 */
	public static BufferedImage createBufferedImage(int width, int height, ImageTransparency transparency) {
		// In a headless environment, getDefaultScreenDevice would throw HeadlessException, so
		// plain buffered images are used there instead.
		if (!GraphicsEnvironment.isHeadless()) {
			int type;
			if (transparency == ImageTransparency.OPAQUE) {
				// opaque translucency type
				type = Transparency.OPAQUE;
			} else if (transparency == ImageTransparency.TRANSPARENT) {
				// transparent translucency
				type = Transparency.BITMASK;
			} else {
				// translucent translucency
				type = Transparency.TRANSLUCENT;
			}
			
			GraphicsDevice gs = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
			GraphicsConfiguration gc = gs.getDefaultConfiguration();
			return gc.createCompatibleImage(width, height, type);
		} else {
			// headless
			if (transparency == ImageTransparency.OPAQUE) {
				// Headless mode keeps only the opaque case. TRANSPARENT and TRANSLUCENT both fall
				// through to ARGB below.
				return new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
			} else {
				return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
			}
		}
	}

	/**
	 * Loads a buffered image from a resource.
	 */
	public static BufferedImage loadBufferedImage(String path, ImageTransparency transparency) {
		// A missing or unreadable resource gives null rather than an exception.
		try (InputStream in = ResourceLocator.sourceOf(path).open(path)) {
			return ImageFactory.readBufferedImage(in, transparency);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Reads a buffered image from a stream and copies it into an image of the requested transparency.
	 */
	public static BufferedImage readBufferedImage(InputStream in, ImageTransparency transparency) {	
		try {
			// ImageIO.read returns null when no installed reader understands the data. That case
			// is passed on as null.
			BufferedImage result = ImageIO.read(in);
			if (result == null) return null;
			// The decoded image is redrawn into a new image of the requested transparency, so the
			// result type is fixed whatever the file format.
			BufferedImage result2 = createBufferedImage(result.getWidth(), result.getHeight(), transparency);
	    	result2.getGraphics().drawImage(result, 0, 0, null);
	    	return result2;
		} catch (IOException e) {	
			return null;
		}
	}

	/**
	 * Blocks the calling thread until the image finishes loading or fails. Returns null for a null
	 * input, a tracker error or an interrupt, so callers must handle null.
	 */
	private static Image awaitImage(Image image) {
		// wait for image to be loaded
		if (image != null) {
		    try {
		        MediaTracker track = new MediaTracker(panel);
		        // The id only needs to be unique within this tracker, and a new tracker is made
		        // per call.
		        int id = 1;
		        track.addImage(image, id);
		        track.waitForID(id);
		        if (!track.isErrorID(id)) {
		        	return image;
		        } else {
		            logger.log(Level.WARNING, "Tracker indicates error for tracked image.");
		            return null;  // image not loaded, no error thrown...
		        }
		    } catch (InterruptedException ex) {
		        logger.log(Level.WARNING, "Error tracking image.", ex);
		        return null;
		    }
		} else {
			return null;
		}
	}
	
}
