package app.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

/**
 * Paints an avatar on the area 0,0 to the set's width and height.
 */
public final class TilePainter {

	private TilePainter() {
	}

	/**
	 * Draws the background colour, the pattern tinted with the pattern colour, then each component
	 * in order; a disabled avatar shows the set's disabled image, a null avatar nothing.
	 */
	public static void paintTile(Graphics g, AvatarConfig set, Avatar avatar) {
		if (avatar == null) {
			return;
		}
		int w = set.getWidth(), h = set.getHeight();
		if (!set.isEnabled(avatar)) {
			draw(g, set.getDisabledImage(), w, h);
			return;
		}
		int background = set.getBackgroundColors()[set.getBackground(avatar)];
		if ((background >>> 24) != 0) {
			g.setColor(new Color(background, true));
			g.fillRect(0, 0, w, h);
		}
		Image pattern = set.getPatterns()[set.getPattern(avatar)];
		if (pattern != null) {
			// tinted in an image of its own at the drawn scale: screen graphics take no custom composite
			AffineTransform scale = ((Graphics2D) g).getTransform();
			BufferedImage tinted = new BufferedImage(Math.max(1, (int) Math.ceil(w * scale.getScaleX())),
					Math.max(1, (int) Math.ceil(h * scale.getScaleY())), BufferedImage.TYPE_INT_ARGB);
			Graphics2D g2 = tinted.createGraphics();
			g2.setComposite(new ColoredComposite(1.0f, new Color(set.getPatternColors()[set.getPatternColor(avatar)])));
			draw(g2, pattern, tinted.getWidth(), tinted.getHeight());
			g2.dispose();
			draw(g, tinted, w, h);
		}
		for (int i = 0; i < set.getComponentImages().size(); i++) {
			draw(g, set.getOptions(avatar, i)[set.getComponent(avatar, i)], w, h);
		}
	}

	private static void draw(Graphics g, Image image, int w, int h) {
		if (image != null) {
			g.drawImage(image, 0, 0, w, h, null);
		}
	}
}
