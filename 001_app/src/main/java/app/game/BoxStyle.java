/*
 * Abstract base that holds a box's padding, colours and font, with each subclass supplying
 * computeSize. The protected no-arg constructor is the only way to build one, so every subclass
 * starts from the same defaults. Afterwards only padding and background colour can change; the
 * border colour and font stay fixed.
 */
package app.game;

import java.awt.Dimension;
import java.awt.Font;

public abstract class BoxStyle {
    private Margins padding;
    private int backgroundColor;
    private int borderColor;
    private Font font;

    protected BoxStyle() {
        this(new Margins(20, 30, 30, 30), -14671840, 553648127, new Font("SansSerif", Font.PLAIN, 10));
    }

    private BoxStyle(Margins padding, int backgroundColor, int borderColor, Font font) {
        this.padding = padding;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.font = font;
    }

    public abstract Dimension computeSize();

    public Margins getPadding() {
        return padding;
    }

    public void setPadding(Margins padding) {
        this.padding = padding;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public Font getFont() {
        return font;
    }
}
