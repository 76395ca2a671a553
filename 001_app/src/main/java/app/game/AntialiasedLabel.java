/*
 * A JLabel that switches on text antialiasing and a bold derived font on the Graphics before
 * normal label painting runs. All constructors lead to the two-argument one, which installs a
 * VerticalLabelUI built with the vertical flag and then sets the text.
 */
package app.game;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

public class AntialiasedLabel extends JLabel {

	public AntialiasedLabel() {
		this(false);
	}

	public AntialiasedLabel(boolean vertical) {
		this("", vertical);
	}

	public AntialiasedLabel(String text) {
		this(text, false);
	}

	public AntialiasedLabel(String text, boolean vertical) {
		setUI(new VerticalLabelUI(this, vertical));
		setText(text);
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;

		g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2d.setFont(g2d.getFont().deriveFont(Font.BOLD));

		// The hint and font go onto the passed Graphics first, so the delegated paint sees them.
		super.paintComponent(g);
	}

}
