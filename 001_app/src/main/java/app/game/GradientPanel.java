/*
 * Paints an anti-aliased rounded rectangle over the whole panel, filled with a gradient running
 * from white at the top-left corner to light gray at x 100 on the bottom edge, with 20-pixel
 * corner arcs.
 */
package app.game;

import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

class GradientPanel extends GoalPanel {
  final ResultsScreen owner;
  
  GradientPanel(ResultsScreen owner) { this.owner = owner; }
  
  @Override
  public void paintComponent(Graphics g) {
    Graphics2D g2d = (Graphics2D)g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    
    g2d.setPaint(new GradientPaint(
    		0.0F, 0.0F, ResultsScreen.WHITE,
    		100.0F, getHeight(), ResultsScreen.LIGHT_GRAY));
    g2d.fillRoundRect(0, 0, getWidth(), getHeight(), 20, 20);
  }
}
