/*
 * Panel that fills its whole bounds with one constant grey on every paint, ignoring insets. It
 * stays non-opaque, so Swing still paints whatever lies behind it first.
 */
package app.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public class BackdropPanel extends JPanel {

    /**
     * The single-int Color constructor ignores the top byte, so the fill is always fully opaque.
     */
    private static final Color backgroundColor = new Color(0xFF606060);
    private Color coloring;

    public BackdropPanel() {
        setOpaque(false);
    }

    public void setColoring(Color color) {
        coloring = color;
    }

    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;

        // draw background
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(backgroundColor);
        g2.fillRect(0, 0, getWidth(), getHeight());
    }
}
