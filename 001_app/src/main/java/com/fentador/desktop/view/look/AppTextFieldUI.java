package com.fentador.desktop.view.look;

import java.awt.Graphics;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextFieldUI;

/**
 * Text field UI that paints its translucent background itself (darkened when disabled), the field being non-opaque.
 */
public class AppTextFieldUI extends BasicTextFieldUI {

    public static ComponentUI createUI(JComponent c) {
        return new AppTextFieldUI();
    }

    @Override
    public void update(Graphics g, JComponent c) {
        AppTextFieldUI.paintTranslucent(g, c);
        super.update(g, c);
    }

    static void antialias(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    }

    /** Antialiases and fills the background inside the insets, so that the basic UI, seeing a non-opaque component, paints none. */
    static void paintTranslucent(Graphics g, JComponent c) {
        antialias(g);
        c.setOpaque(false);
        Insets i = c.getInsets();
        int w = c.getWidth() - i.left - i.right, h = c.getHeight() - i.top - i.bottom;
        g.setColor(c.getBackground());
        g.fillRect(i.left, i.top, w, h);
        if (!c.isEnabled()) {
            g.setColor(DISABLED_OVERLAY);
            g.fillRect(i.left, i.top, w, h);
        }
    }

    private static final Color DISABLED_OVERLAY = new Color(0x17000000, true);
}
