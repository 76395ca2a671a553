/*
 * Label that paints a rounded badge, colored from its CountPanel's count and blink state, under
 * its normal text.
 */
package app.game;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

class CountBadgeLabel extends JLabel {
		final CountPanel countPanel;
		CountBadgeLabel(CountPanel countPanel) {
			super();
			this.countPanel = countPanel;
		}
		public void paintComponent(Graphics g) {
			Graphics2D g2d = ((Graphics2D)g);
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			long count = countPanel.count;
			// A negative count paints no badge; zero uses the faint color, and a positive count
			// uses the warm color while blinking and the border color otherwise.
			if (count >= 0) {
				if (count > 0) {
					if (countPanel.blink) {
						g2d.setColor(CountPanel.warmColor);
					}
					else {					
				g2d.setColor(CountPanel.borderColor);
					}
			}
			else {
				g2d.setColor(CountPanel.faintColor);
			}
			g2d.fillRoundRect(0, 0, this.getWidth(), this.getHeight(), 10, 10);
			}
		  super.paintComponent(g);
		}
	}
