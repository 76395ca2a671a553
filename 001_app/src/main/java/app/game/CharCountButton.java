/*
 * Button that overlays the number of characters still allowed in the wall panel's input field on
 * its top-right corner. After the normal button paint it reads the field's text length. When the
 * text is not empty it draws 255 minus that length, clamped at 0, on a small rounded badge with a
 * shadow edge.
 */
package app.game;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JButton;

class CharCountButton extends JButton {
   final WallPanel wallPanel;

   CharCountButton(WallPanel wallPanel, String text) {
      super(text);
      this.wallPanel = wallPanel;
   }

   @Override
   public void paintComponent(Graphics g) {
      super.paintComponent(g);

      Graphics2D g2 = (Graphics2D) g;
      g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);


      // Read at paint time, so the badge reflects the text only as of the button's last repaint.
      int length = wallPanel.inputField.getText().length();

      if (length > 0) {
         g.setFont(WallPanel.labelFont);

         FontMetrics metrics = g.getFontMetrics();
         String text = String.valueOf(255 - length);

         // Clamps at zero: 260 characters give 255 - 260 = -5, which is shown as 0.
         if (length > 255) {
            text = "0";
         }

         int textWidth = metrics.stringWidth(text);
         int textHeight = metrics.getHeight();
         int top = 2;
         // Right-aligned with a 6-pixel margin; for example, a button 100 wide and text 14 wide
         // give left = 80.
         int left = this.getWidth() - textWidth - 6;

         g.setColor(WallPanel.overlayColor);
         g.fillRoundRect(left - 2, top + 2, textWidth + 4, textHeight, 3, 3);

         g.setColor(WallPanel.shadowColor);
         // The bottom and right edge lines form a drop shadow for the badge.
         g.drawLine(left - 1, top + 2 + textHeight - 1, left + textWidth + 1, top + 2 + textHeight - 1);
         g.drawLine(left + textWidth + 1, top + 3, left + textWidth + 1, top + 1 + textHeight);

         g.setColor(WallPanel.backgroundColor);
         // A baseline at top + textHeight places the text inside the badge, which starts at top +
         // 2.
         g.drawString(text, left, top + textHeight);
      }
   }
}
