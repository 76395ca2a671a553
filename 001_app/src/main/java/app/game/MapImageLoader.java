/*
 * Validates a map image file and, if it passes, stores the raw bytes plus PNG-encoded preview and
 * thumbnail copies on the editor reached through owner.owner, then swaps the upload button and
 * info label for the image field. The checks run in order: size, ImageEncoder.isPng, then
 * dimensions. The first failure shows an error dialog and stops, and a null file does nothing.
 */
package app.game;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import com.fentador.desktop.view.look.ErrorDialog;
import com.fentador.desktop.view.look.FileSelectionListener;
import com.elvovex.lib.base.gui.swing.image.ImageEncoder;

	class MapImageLoader implements FileSelectionListener {
		final LoadMapImageListener owner;
		MapImageLoader(LoadMapImageListener owner) {
			this.owner = owner;
		}
		public void onFileSelected(File file) {
			try {
				if (file != null) {
					// 7*1024*1024 is 7,340,032 bytes, so a file of exactly that length passes.
					if (file.length() > 7*1024*1024) {
						ErrorDialog.show(owner.owner.mapImageButton, Messages.get("text.MapImageTooBig[i18n]: The inputed file is too big. Make sure the PNG image file is {0}MB or less in size.", ""+7));
					} else {
						if (!ImageEncoder.isPng(file)) {
							ErrorDialog.show(owner.owner.mapImageButton, Messages.get("text.MapImageNotPNG[i18n]: The inputed file is not a PNG image."));
						} else {
							BufferedImage image = ImageIO.read(file);
							int width = image.getWidth(null);
							int height = image.getHeight(null);
							// Both bounds are inclusive: 1024x768 and 4000x2200 are accepted,
							// while 1023 wide or 2201 high is rejected.
							if ((width < 1024 || height < 768) || (width > 4000 || height > 2200)) {
								ErrorDialog.show(owner.owner.mapImageButton, Messages.get("text.MapImageResolutionTooSmallOrBig[i18n]: The inputed image is either too small or too big. Please make sure your map image is between {0}x{1} and {2}x{3} pixels in size.", ""+1024, ""+768, ""+4000, ""+2200));
							} else {
								// create the preview and thumbnail
								BufferedImage preview = new BufferedImage(width > height ? 256 : width * 256 / height, height > width ? 256 : height * 256 / width, BufferedImage.TYPE_INT_RGB);
								((Graphics2D)preview.getGraphics()).drawImage(image.getScaledInstance(preview.getWidth(null), preview.getHeight(null), Image.SCALE_AREA_AVERAGING), 0, 0, preview.getWidth(null), preview.getHeight(null), null);
								// Uses the same rule at 70: 1024x768 gives 70x52, since
								// 768*70/1024 is 52.5 truncated.
								BufferedImage thumb = new BufferedImage(width > height ? 70 : width * 70 / height, height > width ? 70 : height * 70 / width, BufferedImage.TYPE_INT_RGB);
								((Graphics2D)thumb.getGraphics()).drawImage(image.getScaledInstance(thumb.getWidth(null), thumb.getHeight(null), Image.SCALE_AREA_AVERAGING), 0, 0, thumb.getWidth(null), thumb.getHeight(null), null);
								// save the image
								owner.owner.mapImage = ByteFiles.readFile(file);
								// Only the preview and thumbnail are re-encoded; the original file
								// bytes are kept as read.
								ByteArrayOutputStream stream = new ByteArrayOutputStream();
								ImageIO.write(preview, "png", stream);
								stream.flush();
								stream.close();
								owner.owner.mapPreview = stream.toByteArray();
								stream = new ByteArrayOutputStream();
								ImageIO.write(thumb, "png", stream);
								stream.flush();
								stream.close();
								owner.owner.mapThumb = stream.toByteArray();
								// switch view
								owner.owner.mapImageButton.setVisible(false);
								owner.owner.mapImageInfoLabel.setVisible(false);
								owner.owner.mapImageField.setVisible(true);
							}
						}
					}
				}
			} catch (Exception e) {
				// This also catches the NullPointerException raised when ImageIO.read finds no
				// reader and returns null.
				ErrorDialog.show(owner.owner.mapImageButton, e);
			}
		}
	}
