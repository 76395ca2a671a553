/*
 * A Metal-based button UI that turns off the standard border, focus ring and content fill, and
 * paints everything itself. An enabled button gets one of three shared TutorialBubble backgrounds,
 * picked by pressed or selected, then rollover, then normal state. A disabled button gets no
 * background and is drawn in the disabled text color. Text and icon are placed in two steps:
 * horizontal alignment decides where the text-plus-icon run starts, and the horizontal text
 * position then decides which of the two comes first or which one is pinned to an edge.
 */
package app.game;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.metal.MetalButtonUI;

class GradientButtonUI extends MetalButtonUI {

    /**
     * Adds one pixel to the text baseline on Mac OS X and nothing elsewhere.
     */
    private final int macOffset =
            (System.getProperty("os.name").toLowerCase().indexOf("mac os x") >= 0) ? 1 : 0;

    private final Color normalTextColor = new Color(0xFF202020);
    private final Color rolloverTextColor = new Color(0xFF303030);
    private final Color pressedTextColor = new Color(0xFF202020);

    final TutorialBubble owner;

    GradientButtonUI(TutorialBubble owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        // Because these defaults are off, paint alone decides what appears; rollover is enabled so
        // that the model reports isRollover for the hover background and text color.
        b.setOpaque(false);
        b.setBorderPainted(false);
        b.setRolloverEnabled(true);
        b.setFocusPainted(false);
        b.setContentAreaFilled(false);
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        Graphics2D g2 = (Graphics2D) g;

        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        final int width = c.getWidth();
        final int height = c.getHeight();

        AbstractButton b = (AbstractButton) c;
        ButtonModel model = b.getModel();

        if (c.isEnabled()) {
            if (model.isPressed() || model.isSelected()) {
                // Selected is treated the same as pressed, so a selected toggle button keeps the
                // pressed look.
                TutorialBubble.pressedBackground.paint(g2, new Rectangle(0, 0, width, height));
            }
            else if (model.isRollover()) {
                TutorialBubble.rolloverBackground.paint(g2, new Rectangle(0, 0, width, height));
            }
            else {
                TutorialBubble.normalBackground.paint(g2, new Rectangle(0, 0, width, height));
            }
        }

        // create icon and text position rectangles
        int gap;
        int viewW;
        int viewH;
        Icon icon = b.isEnabled() ? b.getIcon() : b.getDisabledIcon();
        int iconW = 0;
        int iconH = 0;
        if (icon != null) {
            iconW = icon.getIconWidth();
            iconH = icon.getIconHeight();
        }
        String text = b.getText();
        if (text == null) {
            text = "";
        }
        // The 2-pixel gap is used only when there is both an icon and non-empty text.
        gap = (icon == null || text.equals("")) ? 0 : 2;

        int alignment = b.getHorizontalAlignment();

        FontMetrics fm = g.getFontMetrics();
        int strW = fm.stringWidth(text);
        int strH = fm.getHeight();

        // LEFT alignment starts the run 5 px from the left edge, RIGHT ends it 5 px from the right
        // edge, and anything else centres it. For example, with width 100, strW 40, iconW 16 and
        // gap 2, the centred start is (100 - 58) / 2 = 21.
        viewW = (alignment == SwingConstants.LEFT) ? 5 : (alignment == SwingConstants.RIGHT) ?
                width - strW - iconW - gap - 5 :
                (width - strW - iconW - gap) / 2;
        // This value is the text baseline: the font height is centred vertically, then the ascent
        // is added. For example, with height 30, strH 16 and ascent 12, it is 7 + 12 - 1 = 18,
        // plus 1 on Mac.
        viewH = (height - strH) / 2 + fm.getAscent() + macOffset - 1;

        int strX = viewW;
        int strY = viewH;
        int iconX = viewW;
        // The icon is centred vertically on its own, independent of the text baseline.
        int iconY = (height - iconH) / 2;

        int textPosition = b.getHorizontalTextPosition();

        // With LEADING the text stays at the start and the icon moves past the text run and the
        // gap.
        if (textPosition == SwingConstants.LEADING) {
            iconX += strW + gap;
        }
        else if (textPosition == SwingConstants.TRAILING) {
            // With TRAILING, the icon keeps the run start and the text follows it after the gap.
            strX = iconX + gap + iconW;
        }
        else if (textPosition == SwingConstants.LEFT) {
            // With LEFT, the text is pinned 5 px from the left edge; the icon moves only for RIGHT
            // or CENTER alignment and otherwise stays at the run start.
            strX = 5;
            if (alignment == SwingConstants.RIGHT) {
                iconX = width - iconW - gap - 5;
            }
            else if (alignment == SwingConstants.CENTER) {
                iconX = (width - iconW - gap) / 2;
            }
        }
        else if (textPosition == SwingConstants.RIGHT) {
            // With RIGHT, the text is pinned so that it ends 5 px from the right edge.
            strX = width - strW - 5;
            if (alignment == SwingConstants.RIGHT) {
                iconX = width - iconW - gap - 5;
            }
            else if (alignment == SwingConstants.CENTER) {
                iconX = (width - iconW - gap) / 2;
            }
        }

        // paint
        if (c.isEnabled()) {
            if (model.isPressed() || model.isSelected()) {
                g.setColor(pressedTextColor);
            }
            else if (model.isRollover()) {
                g.setColor(rolloverTextColor);
            }
            else {
                g.setColor(normalTextColor);
            }
        }
        else {
            // The disabled color comes from MetalButtonUI's look-and-feel default.
            g.setColor(getDisabledTextColor());
        }

        // strY is the baseline, not the top of the text.
        g.drawString(text, strX, strY);
        if (icon != null) {
            icon.paintIcon(b, g, iconX, iconY);
        }
    }
}
