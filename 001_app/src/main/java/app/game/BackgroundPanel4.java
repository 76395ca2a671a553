/*
 * A non-opaque Swing panel that shows the busy cursor and paints its own stored color over its
 * whole area. The color is kept in a private field that getBackground and setBackground use in
 * place of JPanel's own. paintComponent fills with that field only when it is non-null.
 */
package app.game;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;
import javax.swing.UIManager;

public abstract class BackgroundPanel4
extends JPanel {
    /**
     * The two-argument Color constructor with hasalpha set uses the int's high byte as alpha
     * instead of ignoring it.
     */
    private Color background = new Color(1073741824, true);

    public BackgroundPanel4() {
        // Because the panel is not opaque, Swing paints what lies beneath it first, so a color
        // with alpha blends with the parent.
        this.setOpaque(false);
        Cursor waitCursor = (Cursor)UIManager.get("Cursor.busy");
        // Cursor.WAIT_CURSOR is the fallback when the look-and-feel has no "Cursor.busy".
        this.setCursor(waitCursor != null ? waitCursor : Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    @Override
    public Color getBackground() {
        return this.background;
    }

    @Override
    public void setBackground(Color background) {
        this.background = background;
    }

    @Override
    protected void paintComponent(Graphics gc) {
        Graphics2D g2 = (Graphics2D)gc;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // A null background skips the fill and leaves the panel fully see-through.
        if (this.background != null) {
            g2.setColor(this.background);
            g2.fillRect(0, 0, this.getWidth(), this.getHeight());
        }
    }
}
