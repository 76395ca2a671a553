/*
 * Paints a fixed-size decorative border: stacks of one-pixel horizontal bands along the top and
 * bottom, two-pixel strips down both sides and a one-pixel outer frame, all from a fixed set of
 * colours. The insets of 12 top, 3 on each side and 14 bottom match the rows and columns
 * paintBorder fills, and every pixel inside them is drawn, which is what isBorderOpaque reports.
 * In rotated mode the same drawing runs in a coordinate system turned a quarter turn, which puts
 * the thick bands on the left and right edges, and the transform is undone before returning.
 */
package app.game;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.Border;

public class ClanBorder implements Border {

    /**
     * Set once in the constructor; the no-argument constructor leaves it false.
     */
    private boolean rotated;
    private final Color gold = new Color(0x41d9ff);
    private final Color cream = new Color(0x84e8ff);
    private final Color greenLight = new Color(0x00b8f8);
    private final Color greenMid = new Color(0x00b8f8);
    private final Color greenDeep = new Color(0x00a1e7);
    private final Color greenDark = new Color(0x0079c4);
    private final Color oliveLight = new Color(0x2C2D31);
    private final Color oliveMid = new Color(0x3A3B3D);
    private final Color brown = new Color(0x565960);
    private final Color oliveDark = new Color(0x3A3B3D);
    private final Color paleGold = new Color(0xECEDEF);
    private final Color darkOlive = new Color(0x797E84);

    public ClanBorder() {
        this(false);
    }

    public ClanBorder(boolean flag) {
        this.rotated = flag;
    }

    public Insets getBorderInsets(Component component) {
        // Top 12 covers rows 0 to 11, bottom 14 covers rows height-14 to height-1, and 3 covers
        // columns 0 to 2 on each side.
        return new Insets(12, 3, 14, 3);
    }

    public boolean isBorderOpaque() {
        return true;
    }

    public void paintBorder(Component component, Graphics graphics, int x, int y, int width, int height) {
        if(rotated) {
            // paint sideways: rotate the coordinate system and swap width and height
            Graphics2D graphics2d = (Graphics2D) graphics;
            // Together with the translate below, a point drawn at (u, v) relative to (x, y) lands
            // at (x + v, y + height - 1 - u) in the caller's space.
            graphics2d.rotate(-1.5707963267948966D, x, y);
            graphics2d.translate(1 - height, 0);
            int swap = width;
            width = height;
            height = swap;
        }
        // Top bands fill rows 3 to 11, starting three pixels in from each side so they sit between
        // the side strips.
        graphics.setColor(greenLight);
        graphics.drawLine(3 + x, 3 + y, (x + width) - 4, 3 + y);
        graphics.setColor(gold);
        graphics.drawLine(3 + x, 4 + y, (x + width) - 4, 4 + y);
        graphics.setColor(cream);
        graphics.drawLine(3 + x, 5 + y, (x + width) - 4, 5 + y);
        graphics.setColor(gold);
        graphics.drawLine(3 + x, 6 + y, (x + width) - 4, 6 + y);
        graphics.setColor(cream);
        graphics.drawLine(3 + x, 7 + y, (x + width) - 4, 7 + y);
        graphics.setColor(gold);
        graphics.drawLine(3 + x, 8 + y, (x + width) - 4, 8 + y);
        graphics.setColor(cream);
        graphics.drawLine(3 + x, 9 + y, (x + width) - 4, 9 + y);
        graphics.setColor(gold);
        graphics.drawLine(3 + x, 10 + y, (x + width) - 4, 10 + y);
        graphics.setColor(cream);
        graphics.drawLine(3 + x, 11 + y, (x + width) - 4, 11 + y);
        graphics.setColor(cream);
        // Bottom bands fill rows height-14 to height-4; the last three of them use their own
        // colours.
        graphics.drawLine(3 + x, (y + height) - 14, (x + width) - 4, (y + height) - 14);
        graphics.setColor(gold);
        graphics.drawLine(3 + x, (y + height) - 13, (x + width) - 4, (y + height) - 13);
        graphics.setColor(cream);
        graphics.drawLine(3 + x, (y + height) - 12, (x + width) - 4, (y + height) - 12);
        graphics.setColor(gold);
        graphics.drawLine(3 + x, (y + height) - 11, (x + width) - 4, (y + height) - 11);
        graphics.setColor(cream);
        graphics.drawLine(3 + x, (y + height) - 10, (x + width) - 4, (y + height) - 10);
        graphics.setColor(gold);
        graphics.drawLine(3 + x, (y + height) - 9, (x + width) - 4, (y + height) - 9);
        graphics.setColor(cream);
        graphics.drawLine(3 + x, (y + height) - 8, (x + width) - 4, (y + height) - 8);
        graphics.setColor(gold);
        graphics.drawLine(3 + x, (y + height) - 7, (x + width) - 4, (y + height) - 7);
        graphics.setColor(greenMid);
        graphics.drawLine(3 + x, (y + height) - 6, (x + width) - 4, (y + height) - 6);
        graphics.setColor(greenDeep);
        graphics.drawLine(3 + x, (y + height) - 5, (x + width) - 4, (y + height) - 5);
        graphics.setColor(greenDark);
        graphics.drawLine(3 + x, (y + height) - 4, (x + width) - 4, (y + height) - 4);
        // Rows 1 and 2 close the area above the top bands.
        graphics.setColor(oliveLight);
        graphics.drawLine(1 + x, 1 + y, (x + width) - 2, 1 + y);
        graphics.setColor(oliveMid);
        graphics.drawLine(1 + x, 2 + y, (x + width) - 2, 2 + y);
        // Columns 1, 2, width-3 and width-2, from row 3 to height-4, form the side strips.
        graphics.setColor(brown);
        graphics.drawLine(1 + x, 3 + y, 1 + x, (y + height) - 4);
        graphics.drawLine(2 + x, 3 + y, 2 + x, (y + height) - 4);
        graphics.drawLine((x + width) - 3, 3 + y, (x + width) - 3, (y + height) - 4);
        graphics.drawLine((x + width) - 2, 3 + y, (x + width) - 2, (y + height) - 4);
        graphics.setColor(oliveDark);
        graphics.drawLine(1 + x, (y + height) - 3, (x + width) - 2, (y + height) - 3);
        graphics.drawLine(1 + x, (y + height) - 2, (x + width) - 2, (y + height) - 2);
        // Outer frame is drawn last; darkOlive goes on after paleGold, so it takes the bottom-left
        // and top-right corner pixels the two share.
        graphics.setColor(paleGold);
        graphics.drawLine(x, (y + height) - 1, (x + width) - 1, (y + height) - 1);
        graphics.drawLine((x + width) - 1, y, (x + width) - 1, (y + height) - 1);
        graphics.setColor(darkOlive);
        graphics.drawLine(x, y, x, (y + height) - 1);
        graphics.drawLine(x, y, (x + width) - 1, y);
        // Translating by the swapped width, which is the original height, cancels the earlier
        // translate, and the opposite rotation returns the Graphics to the caller's transform.
        if(rotated) {
            Graphics2D graphics2d1 = (Graphics2D) graphics;
            graphics2d1.translate(width - 1, 0);
            graphics2d1.rotate(1.5707963267948966D, x, y);
        }
    }
}
