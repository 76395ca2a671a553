/*
 * Metal label UI that lays out icon and text in a frame with width and height exchanged. It then
 * turns the graphics a quarter turn, so the label reads top to bottom when rotated is true and
 * bottom to top otherwise. The preferred size is swapped to match, and the original transform is
 * restored after painting.
 */
package app.game;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.metal.MetalLabelUI;

// Label UI that paints the label rotated by 90 degrees.
class VerticalLabelUI extends MetalLabelUI {
	final AntialiasedLabel owner;
	
	protected boolean rotated;
	
	VerticalLabelUI(AntialiasedLabel owner, boolean rotated) {
		this.owner = owner;
		this.rotated = rotated;
	}
	
	@Override
	public Dimension getPreferredSize(JComponent c){
		// Swapping the superclass size, for example 80 by 16 into 16 by 80, makes the container
		// reserve room for the upright text.
		Dimension dim = super.getPreferredSize(c);
		return new Dimension(dim.height,dim.width);
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		JLabel label = (JLabel)c;
		String text = label.getText();
		Icon icon = (label.isEnabled()) ? label.getIcon() : label.getDisabledIcon();

		if ((icon == null) && (text == null)) {
			return;
		}

		FontMetrics fm;
		Rectangle paintIconR = new Rectangle();
		Rectangle paintTextR = new Rectangle();
		Rectangle paintViewR = new Rectangle();
		Insets paintViewInsets = new Insets(0, 0, 0, 0);

		g.setFont(c.getFont());
		fm = g.getFontMetrics();

		paintViewInsets = c.getInsets(paintViewInsets);
		paintViewR.x = paintViewInsets.left;
		paintViewR.y = paintViewInsets.top;
		// changed orientation
		paintViewR.height = c.getWidth() - (paintViewInsets.left + paintViewInsets.right);
		paintViewR.width = c.getHeight() - (paintViewInsets.top + paintViewInsets.bottom);

		paintIconR.x = paintIconR.y = paintIconR.width = paintIconR.height = 0;
		paintTextR.x = paintTextR.y = paintTextR.width = paintTextR.height = 0;

		String clippedText = layoutCL(label, fm, text, icon, paintViewR, paintIconR, paintTextR);

		Graphics2D g2 = (Graphics2D) g;
		AffineTransform tr = g2.getTransform();
		if (rotated) {
			// rotate by 90 degrees CW
			g2.rotate(Math.PI / 2);
			// After the clockwise turn, shifting by minus the width maps a text point (x, y) to
			// screen (width - y, x), so text starts at the top-right edge.
			g2.translate(0, -c.getWidth());
		} else {
			// rotate by 90 degrees CCW
			g2.rotate(-Math.PI / 2);
			// After the counterclockwise turn, shifting by minus the height maps (x, y) to screen
			// (y, height - x), so text starts at the bottom edge and runs up.
			g2.translate(-c.getHeight(), 0);
		}

		if (icon != null) {
			icon.paintIcon(c, g, paintIconR.x, paintIconR.y);
		}

		if (text != null) {
			int textX = paintTextR.x;
			// Text is drawn on its baseline, so the ascent is added to the top of the laid-out
			// text box.
			int textY = paintTextR.y + fm.getAscent();

			if (label.isEnabled()) {
				paintEnabledText(label, g, clippedText, textX, textY);
			} else {
				paintDisabledText(label, g, clippedText, textX, textY);
			}
		}

		// Restoring the saved transform keeps the rotation out of any later painting on the same
		// Graphics.
		g2.setTransform(tr);
	}
}
