/*
 * Handles a file picked for the tournament icon. It reads the file as an image and, only when the
 * image is exactly 64 by 64 pixels, converts it and shows it in the target's iconField; otherwise
 * an error dialog explains the required size.
 */
package app.game;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import com.fentador.desktop.view.look.ErrorDialog;
import com.fentador.desktop.view.look.FileSelectionListener;

// load images for icon
class IconFileLoader implements FileSelectionListener {
	
	final IconClickListener owner;
	
	IconFileLoader(IconClickListener owner) {
		this.owner = owner;
	}
	
	public void onFileSelected(File f) {
		
		try {
			if (f != null) {
				// ImageIO.read returns null for an unreadable format; the exception that follows
				// is caught below and shown as an error.
				BufferedImage image = ImageIO.read(f);
				final int x = image.getWidth(null);
				final int y = image.getHeight(null);
				if (x == 64 && y == 64) {
				  ContentRef contentRef = PictureConverter.toPicture(image);
					owner.target.iconField.setPicture(contentRef);					
					owner.target.iconField.setVisible(true);
				}
				else {
					ErrorDialog.show(owner.target,
							Messages.get("text.ImageResolutionWrong[i18n]: The inputed image has the wrong size. Please make sure your image has a resolution of exactly {0}x{1} pixels.",
							String.valueOf(64), String.valueOf(64)));
				}				
			}
		}
		catch (Exception e) {
			ErrorDialog.show(owner.target, e);
		}
	}
}
