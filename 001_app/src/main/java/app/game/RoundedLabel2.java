/*
 * Label that turns on antialiasing and fills a rounded rectangle in its given color over its whole
 * area before its normal painting.
 */
package app.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

class RoundedLabel2 extends JLabel {
   final Color victorBackground;
   final PodiumPanel podium;

   RoundedLabel2(PodiumPanel podium, Color victorBackground) {
      this.podium = podium;
      this.victorBackground = victorBackground;
   }

   @Override
   public void paintComponent(Graphics g) {
      Graphics2D g2d = (Graphics2D) g;
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

      g.setColor(victorBackground);
      g.fillRoundRect(0, 0, getWidth(), getHeight(), 5, 5);

      // The label's own painting runs after the fill, so its text lands on top of the 5 by 5
      // rounded background.
      super.paintComponent(g);
   }
}
