/*
 * Paints a label over a rounded-rectangle background whose color is chosen on each repaint from
 * the active count and the blink flag of the realm panel.
 */
package app.game;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

class ActiveIndicatorLabel extends JLabel {

	final RealmPanel2 realmPanel;
	
	ActiveIndicatorLabel(RealmPanel2 realmPanel, String text) {
		super(text);
		this.realmPanel = realmPanel;
	}

	@Override
	public void paintComponent(Graphics graphics) {
		Graphics2D g = (Graphics2D)graphics;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// highlight the background depending on the active count...
		long count = realmPanel.active;
		// A negative count skips the background and leaves only the label text. Zero gets the
		// faint color. Positive counts switch between warm and translucent as blink flips.
		if (count >= 0) {
			if (count > 0) {
				if (realmPanel.blink) {
					// very vibrant color!
					g.setColor(RealmPanel2.warmColor);
				} else {
					g.setColor(RealmPanel2.translucentColor);
				}
			} else {
				// slightly visible color...
				g.setColor(RealmPanel2.faintColor);
			}
			
			// draw the rounded rectangle...
			g.fillRoundRect(0, 0, getWidth(), getHeight(), 10, 10);
		}
		// The text is painted after the fill, so it lands on top of the background.
		super.paintComponent(graphics);
	}
}
