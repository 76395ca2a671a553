/*
 * A button that paints its current color as a rounded swatch inside a rounded translucent border,
 * and lays a faint white overlay on the swatch when hovered or pressed. Clicking it runs a
 * ColorMenuListener bound to this button. The colors grid kept alongside the current color comes
 * either from the fixed palette (defaultColors) or from a shade table (buildColors).
 */
package app.game;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonModel;
import javax.swing.JButton;

@SuppressWarnings("serial")
public class ColorButton extends JButton {

    // cache...
    private static final Color overlayColor = new Color(32 << 24 | 255 << 16 | 255 << 8 | 255, true);

    // colors...
    private Color color;

    transient List<ColorChoiceListener> listeners = new ArrayList<>();
    Color[][] colors;

    public ColorButton() {
        this(Color.RED, defaultColors());
    }

    public ColorButton(Color color, Color[][] colors) {
        this.color = color;
        this.colors = colors;

        // custom colors...
        this.setBackground(new Color(128 << 24 | 255 << 16 | 255 << 8 | 255, true));
        // The border is white at alpha 31, and its width comes from borderWidth, which paint also
        // uses to inset the color fill so the fill stays inside the border.
        this.setBorder(new RoundedBorder(new Color(31 << 24 | 255 << 16 | 255 << 8 | 255, true), borderWidth(), true));
        this.addActionListener(new ColorMenuListener(this));
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public static Color[][] defaultColors() {
        // Sized from the palette's row count and its first row's length, so every palette row
        // needs at least as many entries as row 0, or indexing throws.
        Color[][] defaultColors = new Color[ColorPalette.palette.length][ColorPalette.palette[0].length];
        for (int i = 0; i < defaultColors.length; i++) {
            for (int j = 0; j < defaultColors[0].length; j++) {
                defaultColors[i][j] = new Color(ColorPalette.palette[i][j]);
            }
        }
        return defaultColors;
    }

    /**
     * Each row is one shade-table entry, and its n columns step from darker to lighter offsets
     * around zero. For example, with n = 5, h = 2 and step = 50, the offsets are -100, -50, 0, 50,
     * 100; with n = 4 they are -100, -50, 0, 50. n must be at least 2, because n of 0 or 1 makes h
     * zero and the division throws ArithmeticException.
     */
    public static Color[][] buildColors(ShadeTable shadeTable, int n) {
        Color[][] colors = new Color[shadeTable.size()][n];
        final int h = n / 2;
        final int step = 100 / h;
        for (int i = 0; i < colors.length; i++) {
            for (int j = 0; j < colors[0].length; j++) {
                colors[i][j] = new Color(shadeTable.shade(i, j * step - (h * step)));
            }
        }
        return colors;
    }

    @Override
    public Dimension getPreferredSize() {
        // The preferred size is a fixed 60x30 regardless of text or font.
        return new Dimension(60, 30);
    }

    private int borderWidth() {
        return 3;
    }

    @Override
    public void paint(Graphics g) {
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        final int w = this.getWidth();
        final int h = this.getHeight();
        final int x = 0;
        final int y = 0;
        final int b = borderWidth();

        // paint border...
        this.getBorder().paintBorder(this, g, 0, 0, w - 1, h - 1);

        // fill with color...
        g.setColor(color);
        int a = 5;
        // The fill is inset by the border width on every side and rounded with a 5-pixel arc.
        g.fillRoundRect(x + b, y + b, w - 2 * b, h - 2 * b, a, a);

        ButtonModel model = this.getModel();
        if (model.isPressed()) {
            g.setColor(overlayColor);
            // The overlay is painted twice so the pressed state looks brighter than rollover,
            // which paints it once.
            g.fillRoundRect(x + b, y + b, w - 2 * b, h - 2 * b, a, a);
            g.fillRoundRect(x + b, y + b, w - 2 * b, h - 2 * b, a, a);
        } else if (model.isRollover()) {
            g.setColor(overlayColor);
            g.fillRoundRect(x + b, y + b, w - 2 * b, h - 2 * b, a, a);
        }
    }

}
