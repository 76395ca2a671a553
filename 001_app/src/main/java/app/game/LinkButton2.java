/*
 * Draws a JButton as hyperlink text with no border or background: it paints the text, any icon and
 * an underline itself, coloured by the button model's state. setUrl adds or removes the link
 * behaviour, meaning the link cursor, the URL tooltip and an OpenUrlAction listener, and undoes
 * the previous URL's setup first so at most one such listener is attached. Each colour comes from
 * a UIManager key or a built-in fallback.
 */
package app.game;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class LinkButton2 extends JButton {

    /**
     * This is 1 when os.name contains "mac os x" in any case and 0 otherwise; paintComponent adds
     * it to the baseline, which moves the text down one pixel on that system.
     */
    private static final int macOffset = System.getProperty("os.name").toLowerCase().indexOf("mac os x") >= 0? 1: 0;

    static Logger log = Logger.getLogger("com.elvovex.lib");

    //
    // Members 
    //

    private Color normalColor = UIManager.getColor("Link.normalColor") != null? UIManager.getColor("Link.normalColor") : new Color(0x163B55);
    /**
     * The colours are looked up once per instance, so later UIManager changes don't reach existing
     * buttons.
     */
    private Color rolloverColor = UIManager.getColor("Link.rolloverColor") != null? UIManager.getColor("Link.rolloverColor") : new Color(0x4A80);
    private Color pressedColor = UIManager.getColor("Link.pressedColor") != null? UIManager.getColor("Link.pressedColor") : new Color(0x7B2E00);
    /**
     * There is no setter for this colour; only the UIManager key or the fallback decides it.
     */
    private Color disabledColor = UIManager.getColor("Link.disabledColor") != null? UIManager.getColor("Link.disabledColor") : new Color(0x505050);

    private String url;
    private ActionListener listener;

    //
    // Constructors
    //

    public LinkButton2() {
        // Empty text and a null URL give a plain button with no link behaviour.
        this("", null);
    }

    public LinkButton2(String text) {
        this(text, null);
    }

    public LinkButton2(String text, String url) {
        // don't paint buttons
        setOpaque(false);
        // With a null border the button has no insets, so the fixed padding in getPreferredSize
        // decides its size.
        setBorder(null);

        // set text
        setText(text);

        // set url
        setUrl(url);
    }

    //
    // Setter and getter 
    //

    public void setUrl(String url) {
        // cleanup old
        if (this.url != null) {
            // no hand mouse cursor
            setCursor(null);

            // no tooltip
            setToolTipText(null);

            // remove click listener
            if (listener != null) {
                // remove old listener
                removeActionListener(listener);
                // Clearing the field keeps a later setUrl from removing this listener a second
                // time.
                listener = null;
            }
        }

        // set new
        this.url = url;
        if (url != null) {
            // hand mouse cursor
            Cursor cursor = (Cursor)UIManager.get("Cursor.link");
            // If the look and feel has no "Cursor.link", the default cursor stays.
            if (cursor != null) setCursor(cursor);

            // tooltip like link
            setToolTipText(url);

            // open the link on click
            listener = new OpenUrlAction(this, url);
            // The listener is kept in a field so the next setUrl can remove it; setUrl(null)
            // leaves no link behaviour at all.
            addActionListener(listener);
        }        
    }

    public void setNormalColor(Color normalColor) {
        this.normalColor = normalColor;
    }

    public void setRolloverColor(Color rolloverColor) {
        this.rolloverColor = rolloverColor;
    }

    public void setPressedColor(Color pressedColor) {
        this.pressedColor = pressedColor;
    }

    //
    // Painting
    //

    @Override
    public Dimension getPreferredSize() {
        // The size depends on the text alone and ignores the icon: a 16px-high font and 50px of
        // text give 60 by 22.
        FontMetrics m = getFontMetrics(getFont());
        int h = m.getHeight() + 6;
        int w = m.stringWidth(getText()) + 10;
        return new Dimension(w, h);
    }

    @Override
    public void paintComponent(Graphics g) {
        // must mimic the JButton's paint behavior
        int w = getWidth();
        int h = getHeight();
        Graphics2D g2d = (Graphics2D)g;
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // get attributes
        Icon icon = isEnabled() ? getIcon() : getDisabledIcon();

        // This is the space between icon and text; it drops to 0 when either one is missing.
        int gap = 2;
        int iconWidth = 0;
        int iconHeight = 0;
        if (icon != null) {
            iconWidth  = icon.getIconWidth();
            iconHeight = icon.getIconHeight();
        }

        String text = getText();
        if (text == null) text = "";

        if (icon == null || text.equals("")) gap = 0;

        // get alignment
        int hAlign = getHorizontalAlignment();

        FontMetrics fm = g.getFontMetrics();

        // dimensions
        int textWidth  = fm.stringWidth(text);
        int textHeight = fm.getHeight();
        int padding = iconWidth > 0 ? gap : 0;
        int totalWidth = textWidth + iconWidth + padding;

        // text and icon positions on x-axis 
        int startX;
        if (hAlign == SwingConstants.LEFT) {
            startX = 2;
        } else if (hAlign == SwingConstants.RIGHT) {
            startX = w - textWidth - iconWidth - gap - 2;
        } else {
            // Centring example: w=100, textWidth=40, no icon and gap 0 give startX=30.
            startX = (w - textWidth -iconWidth - gap) / 2;
        }

        int defaultTextX = startX;
        // This centres the line box vertically, then adds the ascent to reach the baseline: h=22,
        // height 16, ascent 12 and macOffset 0 give 3+12-1=14.
        int defaultTextY = (h - textHeight)/2 + fm.getAscent() + macOffset - 1;

        int defaultIconX = startX;
        int defaultIconY = (h - iconHeight)/2;
    	
        int textPosOption = getHorizontalTextPosition();
        // LEADING places the icon after the text, and TRAILING places the text after the icon,
        // both starting from startX.
        if (textPosOption == SwingConstants.LEADING) {
            defaultIconX = defaultTextX + textWidth + gap;
        } else if (textPosOption == SwingConstants.TRAILING) {
            defaultTextX = defaultIconX + gap + iconWidth;
        } else if (textPosOption == SwingConstants.LEFT) {
            // LEFT or RIGHT pins the text to an edge 2px in, and the icon is placed again by the
            // horizontal alignment; with LEFT alignment the icon stays at startX.
            defaultTextX = 2;
            if (hAlign == SwingConstants.RIGHT) {
                defaultIconX = w - iconWidth - gap - 2;
            } else if (hAlign == SwingConstants.CENTER) {
                defaultIconX = (w - iconWidth - gap)/2;
            }
        } else if (textPosOption == SwingConstants.RIGHT) {
            defaultTextX = w - textWidth - 2;
            if (hAlign == SwingConstants.RIGHT) {
                defaultIconX = w - iconWidth - gap - 2;
            } else if (hAlign == SwingConstants.CENTER) {
                defaultIconX = (w - iconWidth - gap)/2;
            }
        }

        // color and underline by button state
        if (isEnabled()) {
            ButtonModel model = getModel();
            // A selected button is drawn like a pressed one.
            if (model.isPressed() || model.isSelected()) {
                // pressed
                g.setColor(pressedColor);
                // Each enabled state draws the underline 2px below the baseline across totalWidth;
                // a disabled button gets no underline.
                g.drawLine(startX, defaultTextY+2, startX + totalWidth, defaultTextY+2);

            } else if (model.isRollover()) {
                // rollover
                g.setColor(rolloverColor);
                g.drawLine(startX, defaultTextY+2, startX + totalWidth, defaultTextY+2);

            } else {
                // normal
                g.setColor(normalColor);
                g.drawLine(startX, defaultTextY+2, startX + totalWidth, defaultTextY+2);

            }
        } else {
            // disabled
            g.setColor(disabledColor);
        }

        // paint text
        g.drawString(text, defaultTextX, defaultTextY);

        // paint icon
        if (icon != null) icon.paintIcon(this, g, defaultIconX, defaultIconY);
    }
}
