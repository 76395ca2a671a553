/*
 * Panel painted as a white rounded rectangle with 20-pixel corner arcs over its whole size; an
 * alpha of 0x60 out of 0xFF makes it partly see-through.
 */
package app.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public class RoundedPanel extends JPanel
{
    private static final Color background = new Color(0x60FFFFFF, true);

    @Override
    public void paintComponent(Graphics g)
    {
        Graphics2D g2d = (Graphics2D)g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setColor(background);
        g2d.fillRoundRect(0, 0, getWidth(), getHeight(), 20, 20);
    }
}
