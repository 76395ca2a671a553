/*
 * Handles a file chosen as an avatar. It loads the image and accepts it only at exactly 64 by 64
 * pixels; an accepted image is converted to a picture, set on the owner's owner, and the parent's
 * save button is enabled. Any other result is reported in an error dialog.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;
import com.fentador.desktop.view.look.FileSelectionListener;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

class AvatarImageChooser implements FileSelectionListener {
	final LogoMouseListener owner;
	
	AvatarImageChooser(LogoMouseListener action) {
		this.owner = action;
	}

	public void onFileSelected(File file) {
		try {
			// A null file does nothing.
			if (file != null) {
				// read file contents
		        BufferedImage image = ImageIO.read(file);
		        
		        // check image width/height
		        int width = image.getWidth(null);
		        // Any other size, e.g. 64 by 63, gets the size error and leaves the save button as
		        // it was.
		        int height = image.getHeight(null);

		        // check correct size
		        if ((width == 64) && (height == 64)) {
			        // create avatar
			        ContentRef avatars = PictureConverter.toPicture(image);
			        
			        // set and view avatar
			        owner.owner.setPicture(avatars);

			        // enable the save button
			        owner.parent.saveButton.setEnabled(true);
			        
		        } else {
		        	// display error
		        	ErrorDialog.showError(owner.parent, Messages.format("text.ImageResolutionWrong[i18n]: The inputed image has the wrong size. Please make sure your image has a resolution of exactly {0}x{1} pixels.", String.valueOf(64), String.valueOf(64)));
		        }
			}
			
		} catch (Exception ex) {
			// Read failures land here too: ImageIO.read returns null for a format it cannot read,
			// so getWidth then throws and the exception is shown.
			ErrorDialog.showException(owner.parent, ex);
		}		
	}
	
}
