/*
 * Converts between AWT images and Picture values. An image is encoded to bytes and wrapped in a
 * ContentRef. A picture becomes an image again by decoding those bytes or by loading the image it
 * names. An encoding failure is logged and yields null, not an exception.
 */
package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageConverter;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.Image;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PictureConverter {

	private static Logger logger = Logger.getLogger("com.elvovex.lib");

    public static ContentRef toPicture(final Image image) {
    	// Gives the result id 0 when the caller has no id.
    	return toPictureWithId(0, image);
    }

    public static ContentRef toPictureWithId(final long id, final Image image) {
        try {
            return new ContentRef(id, ImageConverter.toBytes(image));
        }
        catch (IOException exception) {
        	logger.log(Level.WARNING, "Error converting image.", exception);
            // Callers must expect null here after an encoding error.
            return null;
        }
    }

    public static Image toImage(final Picture picture) {
        if (picture == null) return null;

        if (picture instanceof  ContentRef) {
            return ImageFactory.createImage2(((ContentRef) picture).getData());
        }
        else if (picture instanceof NamedEntity) {
            return ImageFactory.loadImage(((NamedEntity) picture).getName());
        }
        else {
            // Only ContentRef and NamedEntity are handled; any other Picture type fails at
            // runtime.
            throw new RuntimeException("Picture type not supported: " + picture);
        }
    }
}
