/*
 * A Swing border that paints a band of uniform thickness with quarter-circle corners of radius
 * equal to that thickness. It can optionally add a bevel: light lines on the bottom and right
 * edges, and dark lines on the top and left.
 */
package app.game;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.Border;

public class RoundedBorder implements Border {
    private static final Color highlightColor = new Color(1627389951, true);
    private static final Color shadowColor = new Color(1610612736, true);
    private Color color;
    private int thickness;
    private boolean beveled;

    public RoundedBorder() {
        // The default border uses a fixed translucent colour, a thickness of 3 and no bevel.
        this(new Color(-2130706433, true), 3, false);
    }

    public RoundedBorder(Color c, int t, boolean b) {
        color = c;
        thickness = t;
        beveled = b;
    }

    public Color getColor() {
        return color;
    }

    @Override
    public Insets getBorderInsets(Component c) {
        // The insets equal the thickness on all four sides, so the content is never painted under
        // the band.
        return new Insets(thickness, thickness, thickness, thickness);
    }

    @Override
    public boolean isBorderOpaque() {
        return false;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int t = thickness;
        int t2 = t * 2;
        g.setColor(color);
        // The straight strips stop t pixels short of each corner. For example, with t = 3 and w =
        // 20, the top strip runs from x + 3 and is 14 pixels wide.
        g.fillRect(x + t, y, w - t2, t);
        g.fillRect(x + t, (y + h) - t, w - t2, t);
        g.fillRect(x, y + t, t, h - t2);
        g.fillRect((x + w) - t, y + t, t, h - t2);
        // Each corner arc is a quarter of a 2t by 2t circle, filling the gap left at the end of
        // the strips.
        g.fillArc(x, y, t2, t2, 90, 90);
        g.fillArc((x + w) - t2, y, t2, t2, 0, 90);
        g.fillArc(x, (y + h) - t2, t2, t2, 180, 90);
        g.fillArc((x + w) - t2, (y + h) - t2, t2, t2, 270, 90);
        // The bevel lines sit on the outermost pixel row or column, inside the painted band.
        if (beveled) {
            g.setColor(highlightColor);
            g.drawLine(x + t, (y + h) - 1, ((x + w) - t) - 1, (y + h) - 1);
            g.drawLine((x + w) - 1, y + t, (x + w) - 1, ((y + h) - t) - 1);
            g.drawArc(((x + w) - t2) - 1, ((y + h) - t2) - 1, t2, t2, 270, 90);
            g.drawArc(((x + w) - t2) - 1, y, t2, t2, 0, 45);
            g.drawArc(x, ((y + h) - t2) - 1, t2, t2, 225, 45);
            g.setColor(shadowColor);
            g.drawLine(x + t, y, ((x + w) - t) - 1, y);
            g.drawLine(x, y + t, x, ((y + h) - t) - 1);
            g.drawArc(x, y, t2, t2, 90, 90);
        }
    }
}
