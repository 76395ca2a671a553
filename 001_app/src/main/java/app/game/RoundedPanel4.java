package app.game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * A see-through panel whose inside is filled with the colour of its rounded border.
 */
public class RoundedPanel4 extends JPanel {
    
    public RoundedPanel4() {
        // 0x17FFFFFF with hasAlpha true is white at alpha 0x17 (23 of 255), a faint tint.
        this(new Color(0x17FFFFFF, true), 5, true);
    }
    
    public RoundedPanel4(Color color, int borderThickness, boolean shadow) {
        super();
        
        // default config
        setOpaque(false);
        setBorder(new RoundedBorder(color, borderThickness, shadow));
        
        // set default background color
        setBackground(new Color(0));
    }
    
    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
        // we are setting our own border color which we need to apply
        Border border = getBorder();
        // With any other border nothing is painted, because the panel is not opaque.
        if (border instanceof RoundedBorder) {
            // get the color
            Color color = ((RoundedBorder)border).getColor();

            // fill the area inside the border with the color
            g2.setColor(color);
            Insets insets = getInsets();
            // Fills only the area inside the insets, so the border and its shadow are left to the
            // border to paint.
            g2.fillRect(insets.left, insets.top, getWidth() - insets.left - insets.right, 
                    getHeight() - insets.top - insets.bottom);
        }
    }
    
}
