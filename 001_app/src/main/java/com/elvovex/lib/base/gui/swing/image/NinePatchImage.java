/*
 * Draws a nine-patch image scaled to any rectangle. The source carries a one-pixel marker border:
 * opaque pixels in the top row and left column mark the stretchable span, and those in the bottom
 * row and right column mark the content span. findBounds locates both spans. computeInsets strips
 * the border and stores the fixed margins, which drawPatch uses to copy the corners unscaled,
 * stretch the edges along one axis and stretch the centre along both.
 */
package com.elvovex.lib.base.gui.swing.image;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * Helper class for simply drawing nine patch (9-patch) images.
 * 
 * Note: the content (padding) insets are read from the image but not used for drawing.
 * 
 */
public class NinePatchImage {
	
	private BufferedImage image;
	private int top, bottom, left, right;
	@SuppressWarnings("unused")
	private int contentTop, contentBottom, contentLeft, contentRight;
		
	public NinePatchImage(Image image) {
	    if (image instanceof BufferedImage) {
	    	computeInsets((BufferedImage) image);
	    } else {
	        // Other image types are first copied into a translucent buffer so that getRGB can read
	        // their pixels.
	        BufferedImage buffered = ImageFactory.createBufferedImage(image.getWidth(null), image.getHeight(null), ImageTransparency.TRANSLUCENT);
	        buffered.getGraphics().drawImage(image, 0, 0, null);
	        computeInsets(buffered);
	    }
	}
	
	private void computeInsets(BufferedImage image) {
		Rectangle stretchRect = findBounds(image, true);
		Rectangle contentRect = findBounds(image, false);

		// Strips the one-pixel marker border on every side, so a 10x10 source leaves an 8x8 image.
		this.image = image.getSubimage(1, 1, image.getWidth() - 2, image.getHeight() - 2);

		left = stretchRect.x;
		// The right margin is whatever lies past the stretch span: with an inner width of 8, x = 2
		// and width = 3 give right = 3.
		right = this.image.getWidth() - (stretchRect.x + stretchRect.width);
		top = stretchRect.y;
		bottom = this.image.getHeight() - (stretchRect.y + stretchRect.height);
		
		if (contentRect != null) {
			contentLeft = contentRect.x;
			contentRight = this.image.getWidth() - (contentRect.x + contentRect.width);
			contentTop = contentRect.y;
			contentBottom = this.image.getHeight() - (contentRect.y + contentRect.height);
		} else {
			contentLeft = contentRight = contentTop = contentBottom = 0;
		}
	}

	public void paint(Graphics g, Rectangle rect) { drawPatch(g, rect); }

	/**
	 * Each call scales a source slice into a destination slice. The middle spans therefore become
	 * rect.width - left - right wide and rect.height - top - bottom high, so rect should be at
	 * least left + right by top + bottom.
	 */
	public void drawPatch(Graphics g, Rectangle rect) {
		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();

		// top left
		g.drawImage(image, rect.x, rect.y, rect.x + left, rect.y + top, 0, 0, left, top, null);
		// top right
		g.drawImage(image, rect.x + rect.width - right, rect.y, rect.x + rect.width, rect.y + top, imageWidth - right, 0, imageWidth, top, null);
		// bottom left
		g.drawImage(image, rect.x, rect.y + rect.height - bottom, rect.x + left, rect.y + rect.height, 0, imageHeight - bottom, left, imageHeight, null);
		// bottom right
		g.drawImage(image, rect.x + rect.width - right, rect.y + rect.height - bottom, rect.x + rect.width, rect.y + rect.height, imageWidth - right, imageHeight - bottom, imageWidth, imageHeight, null);
		// top
		g.drawImage(image, rect.x + left, rect.y, rect.x + rect.width - right, rect.y + top, left, 0, imageWidth - right, top, null);
		// bottom
		g.drawImage(image, rect.x + left, rect.y + rect.height - bottom, rect.x + rect.width - right, rect.y + rect.height, left, imageHeight - bottom, imageWidth - right, imageHeight, null);
		// left
		g.drawImage(image, rect.x, rect.y + top, rect.x + left, rect.y + rect.height - bottom, 0, top, left, imageHeight - bottom, null);
		// right
		g.drawImage(image, rect.x + rect.width - right, rect.y + top, rect.x + rect.width, rect.y + rect.height - bottom, imageWidth - right, top, imageWidth, imageHeight - bottom, null);
		// center
		g.drawImage(image, rect.x + left, rect.y + top, rect.x + rect.width - right, rect.y + rect.height - bottom, left, top, imageWidth - right, imageHeight - bottom, null);
	}
	
	
	/**
	 * Scan indices are in source pixels, but the result is in inner-image pixels, hence the x - 1
	 * and y - 1 shifts. For example, if row 0 of a 10-wide source is opaque at x = 3..5, the
	 * forward scan gives x = 2 and width 6, and the backward scan then sets width = 5 - 2 = 3. If
	 * no pixel in the scanned row or column is opaque, the span covers the whole inner size.
	 */
	protected static Rectangle findBounds(BufferedImage image, boolean stretching) {
		// initial bounds (eliminate the guiding pixels)
		Rectangle bounds = new Rectangle(0, 0, image.getWidth() - 2, image.getHeight() - 2);

		// find the left edge of the horizontal marker
		for (int x = 1; x < bounds.width + 1; x++) {
			if (isOpaque(image, x, stretching ? 0 : image.getHeight() - 1)) {
				bounds.x = x - 1;
				bounds.width -= bounds.x;
				break;
			}
		}
		
		// find the right edge of the horizontal marker
		for (int x = image.getWidth() - 1; x >= bounds.x + 1; x--) {
			if (isOpaque(image, x, stretching ? 0 : image.getHeight() - 1)) {
				bounds.width = x - bounds.x;
				break;
			}
		}
		
		// find the top edge of the vertical marker
		for (int y = 1; y < bounds.height + 1; y++) {
			if (isOpaque(image, stretching ? 0 : image.getWidth() - 1, y)) {
				bounds.y = y - 1;
				bounds.height -= bounds.y;
				break;
			}
		}
		
		// find the bottom edge of the vertical marker
		for (int y = image.getHeight() - 1; y >= bounds.y + 1; y--) {
			if (isOpaque(image, stretching ? 0 : image.getWidth() - 1, y)) {
				bounds.height = y - bounds.y;
				break;
			}
		}
		
		 return bounds;

	}

	private static boolean isOpaque(BufferedImage image, int x, int y) {
		// Shifting the ARGB value right by 24 leaves the sign-extended alpha byte, so any alpha
		// above zero counts, not only full opacity.
		return (image.getRGB(x, y) >> 24) != 0x00;
	}
	
}
