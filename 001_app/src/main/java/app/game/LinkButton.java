/*
 * A borderless, transparent button that paints its own text and optional icon, with an underline
 * style that reflects its state. When active and enabled, it draws a brighter solid underline
 * while pressed or selected, a solid one on rollover, and a dashed one otherwise. An inactive
 * button has no underline, and a disabled button draws its text brighter. setActive also switches
 * the hand-style cursor taken from UIManager.
 */
package app.game;

import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class LinkButton extends JButton {
    /**
     * This adds one pixel to the text baseline when running on Mac OS X, and zero elsewhere.
     */
    private static final int macOsOffset = System.getProperty("os.name").toLowerCase().indexOf(
            "mac os x") >= 0 ? 1 : 0;

    private boolean active;

    public LinkButton() {
        this(null, true);
    }

    public LinkButton(String text, boolean active) {
        super();

        setOpaque(false);
        setBorder(null);

        setForeground(UIManager.getColor("Label.foreground"));
        setHorizontalAlignment(SwingConstants.LEFT);
        setHorizontalTextPosition(SwingConstants.TRAILING);

        setText(text);
        setActive(active);
    }

    public void setActive(boolean active) {
        this.active = active;
        if (active) {
            Cursor c = (Cursor) UIManager.get("Cursor.info");
            // The cursor is set only if the look and feel defines Cursor.info; otherwise the
            // current cursor stays.
            if (c != null) this.setCursor(c);
        } else {
            this.setCursor(null);
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        int w = getWidth();
        int h = getHeight();

        Graphics2D g2 = (Graphics2D) g;

        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        Insets ins = getInsets();

        Icon icon = isEnabled() ? getIcon() : getDisabledIcon();
        int iconWidth = 0;
        int iconHeight = 0;
        if (icon != null) {
            iconWidth = icon.getIconWidth();
            iconHeight = icon.getIconHeight();
        }

        String text = getText();
        if (text == null) text = "";

        int iconTextGap = 2;
        // The 2px gap applies only when both an icon and non-empty text exist.
        if (icon == null || text.equals("")) {
            iconTextGap = 0;
        }

        int textX = ins.left;

        // calculate text and icon position
        int horizontalAlignment = getHorizontalAlignment();
        FontMetrics fontMetrics = g.getFontMetrics();
        int textWidth = fontMetrics.stringWidth(text);
        int textHeight = fontMetrics.getHeight();
        // The underline width covers text and icon, plus the gap only if an icon has width.
        int width = textWidth + iconWidth + (iconWidth > 0 ? iconTextGap : 0);
        if (horizontalAlignment == SwingConstants.LEFT) {
            textX += 2;
        } else if (horizontalAlignment == SwingConstants.RIGHT) {
            // For example, with w=100, text 40, icon 16 and gap 2, RIGHT gives 100-40-16-2-2 = 40,
            // and centering gives (100-40-16-2)/2 = 21.
            textX += w - textWidth - iconWidth - iconTextGap - 2;
        } else {
            textX += (w - textWidth - iconWidth - iconTextGap) / 2;
        }
        // the underline starts at the aligned position, independent of the text position
        int underlineX = textX;
        // This centers the line vertically and then moves to the baseline. For example, h=20,
        // height 16 and ascent 12 give 0+2+12+0-1 = 13 off Mac OS X.
        int textY = ins.top + (h - textHeight) / 2 + fontMetrics.getAscent() + macOsOffset - 1;

        int iconX = textX;
        int iconY = ins.top + (h - iconHeight) / 2;

        int horizontalTextPosition = getHorizontalTextPosition();
        if (horizontalTextPosition == SwingConstants.LEADING) {
            iconX = textX + textWidth + iconTextGap;
        } else if (horizontalTextPosition == SwingConstants.TRAILING) {
            // TRAILING, which the constructor sets, puts the icon first and shifts the text past
            // it.
            textX = iconX + iconTextGap + iconWidth;
        } else if (horizontalTextPosition == SwingConstants.LEFT) {
            textX = 2;
            if (horizontalAlignment == SwingConstants.RIGHT) {
                iconX = w - iconWidth - iconTextGap - 2;
            } else if (horizontalAlignment == SwingConstants.CENTER) {
                iconX = (w - iconWidth - iconTextGap) / 2;
            }
        } else if (horizontalTextPosition == SwingConstants.RIGHT) {
            textX = w - textWidth - 2;
            if (horizontalAlignment == SwingConstants.RIGHT) {
                iconX = w - iconWidth - iconTextGap - 2;
            } else if (horizontalAlignment == SwingConstants.CENTER) {
                iconX = (w - iconWidth - iconTextGap) / 2;
            }
        }

        if (isEnabled()) {
            if (active) {
                // Pressed or selected is checked before rollover, so a pressed button under the
                // mouse gets the brighter line.
                if (model.isPressed() || model.isSelected()) {
                    g.setColor(getForeground().brighter());
                    g.drawLine(underlineX, textY + 2, underlineX + width, textY + 2);
                } else if (model.isRollover()) {
                    g.setColor(getForeground());
                    g.drawLine(underlineX, textY + 2, underlineX + width, textY + 2);
                } else {
                    g.setColor(getForeground());
                    drawDashedLine(g, underlineX, textY + 2, width);
                }
            } else {
                g.setColor(getForeground());
            }
        } else {
            g.setColor(getForeground().brighter());
        }

        g.drawString(text, textX, textY);

        if (icon != null) {
            icon.paintIcon(this, g, iconX, iconY);
        }
    }

    private void drawDashedLine(Graphics g, int x, int y, int width) {
        boolean drawing = true;
        int dashW = 2;
        // The line alternates 2px dashes and 2px gaps. For width 7, pixels 0-1 and 4-5 are drawn.
        for (int i = 0; i < width; i += dashW) {
            if (drawing) {
                g.drawLine(x + i, y, x + i + dashW - 1, y);
            }
            drawing = !drawing;
        }
    }
}
