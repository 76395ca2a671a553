/*
 * Fills its whole area with the given color as an anti-aliased rounded rectangle with 20-pixel
 * corner arcs.
 */
package app.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

class RoundedColorPanel extends JPanel {
  final Color color;
  
  final EmpireInfoPanel owner;
  
  RoundedColorPanel(EmpireInfoPanel owner, Color color) {
    this.owner = owner;
    this.color = color;
  }
  
  @Override
  public void paintComponent(Graphics g) {
    Graphics2D g2d = (Graphics2D)g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.setColor(this.color);
    g2d.fillRoundRect(0, 0, getWidth(), getHeight(), 20, 20);
  }
}
