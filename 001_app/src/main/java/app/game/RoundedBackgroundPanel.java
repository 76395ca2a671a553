/*
 * Panel that paints itself as an antialiased rounded rectangle in a fixed colour with 14-pixel
 * corner arcs. It does not call super.paintComponent, so the corners outside the shape are left
 * unpainted.
 */
package app.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

class RoundedBackgroundPanel extends JPanel {
    final Color background;
    final GameRealmsPanel outer;

    RoundedBackgroundPanel(GameRealmsPanel panel, Color background) {
        outer = panel;
        this.background = background;
    }

    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);

        // Draw a rectangle with rounded corners
        // using the current color
        g2.setPaint(background);
        g2.fillRoundRect(0, 0, getWidth(), getHeight(), 14, 14);
    }
}
