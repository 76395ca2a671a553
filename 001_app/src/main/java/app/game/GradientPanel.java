package app.game;

import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

class GradientPanel extends BackgroundPanel {
  final BannerPanel owner;
  
  GradientPanel(BannerPanel owner) { this.owner = owner; }
  
  @Override
  public void paintComponent(Graphics g) {
    Graphics2D g2d = (Graphics2D)g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    
    g2d.setPaint(new GradientPaint(
    		0.0F, 0.0F, BannerPanel.GRADIENT_START,
    		100.0F, getHeight(), BannerPanel.GRADIENT_END));
    g2d.fillRoundRect(0, 0, getWidth(), getHeight(), 20, 20);
  }
}
