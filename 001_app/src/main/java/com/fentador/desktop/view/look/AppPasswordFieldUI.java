/*
 * Password field delegate that paints its own translucent background inside the border, darkens it
 * when the field is disabled, and applies the echo character from the UI defaults before the base
 * class paints the text.
 */
package com.fentador.desktop.view.look;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JPasswordField;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPasswordFieldUI;

public class AppPasswordFieldUI extends BasicPasswordFieldUI {
    /**
     * Black at alpha 0x17, about 9% opacity, drawn over the background to darken a disabled field.
     */
    private static final Color disabledOverlay = new Color(0x17000000, true);

    
    public AppPasswordFieldUI() {}
    
    public static ComponentUI createUI(JComponent c) {
        return new AppPasswordFieldUI();
    }
    
    @Override
    public void update(Graphics g, JComponent c) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Making the field non-opaque stops the base text UI from painting its own background over
        // the fill below. It also lets the parent show through the translucent colors.
        c.setOpaque(false);
        
        // fill background
        g.setColor((c.isEnabled()) ? UIManager.getColor("PasswordField.background") : UIManager.getColor("PasswordField.inactiveBackground"));
        // The fill stays inside the border insets. For example, a field 100 pixels wide with
        // insets of 3 on each side is filled 94 pixels wide, starting at x = 3.
        Insets insets = c.getInsets();
        g.fillRect(insets.left, insets.top,
                c.getWidth() - insets.left - insets.right, c.getHeight() - insets.top - insets.bottom);
        
        // darken when disabled
        if (!c.isEnabled()) {
            g.setColor(disabledOverlay);
            g.fillRect(insets.left, insets.top,
                    c.getWidth() - insets.left - insets.right, c.getHeight() - insets.top - insets.bottom);
        }
        
        // change to echo character from UI defaults
        ((JPasswordField) c).setEchoChar((Character) UIManager.get("PasswordField.echoChar"));
        
        super.update(g, c);
    }
}
