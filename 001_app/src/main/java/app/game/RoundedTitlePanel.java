/*
 * Title panel that fills a rounded rectangle in its colour, without antialiasing and without
 * calling super.paintComponent, so only the shape is painted.
 */
package app.game;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

class RoundedTitlePanel extends JPanel {
    final Color titleBackground;
    final MainFrame outer;

    RoundedTitlePanel(MainFrame asset, Color background) {
        outer = asset;
        titleBackground = background;
    }

    @Override
    public void paintComponent(Graphics g) {
        g.setColor(titleBackground);
        // Draws the rounded rectangle with 9 px arc width.
        g.fillRoundRect(0, 0, getWidth(), getHeight(), 9, 9);
    }
}
