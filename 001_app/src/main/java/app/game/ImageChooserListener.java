/*
 * Loads an image file chosen by the user and accepts it only at exactly 64x64 pixels. An accepted
 * image is converted to a picture reference, stored on the owner's context, and the context is
 * made visible. A wrong size, or any exception while reading or converting, shows an error dialog
 * over the owner's panel instead.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;
import com.fentador.desktop.view.look.FileSelectionListener;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

class ImageChooserListener implements FileSelectionListener {

	final LogoLoadListener owner;
	
	ImageChooserListener(LogoLoadListener owner) {
		this.owner = owner;
	}

	@Override
	public void onFileSelected(File file) {
		try {
 			// A null file is ignored.
 			if (file != null) {
				// ImageIO.read returns null for a format it cannot read. The getWidth call below
				// then throws, and the catch reports that error.
				BufferedImage image = ImageIO.read(file);
				
				// validate image size is correct...
	    		int width  = image.getWidth(null);
	    		int height = image.getHeight(null);
	    		if ((width == 64) && (height == 64)) {
	    			// update image...
        			ContentRef newRef = PictureConverter.toPicture(image);
        			owner.context.setPicture(newRef);
        			
        			// UI feedback that image changed...
        			owner.context.setVisible(true);
	    		} else {
        			// show error...
        			String message = Messages.getText
        				("text.ImageResolutionWrong[i18n]: The inputed image has the wrong size." +
        				 " Please make sure your image has a resolution of exactly {0}x{1} pixels.", String.valueOf(64), String.valueOf(64));
        			ErrorDialog.show(owner.panel, message);
	    		}
 			}
        } catch (Exception e) {
        	// Any failure is shown to the user rather than thrown, so the context keeps its
        	// previous picture.
        	ErrorDialog.show(owner.panel, e);
        }
	}
}
