/*
 * Popup menu delegate that replaces the base defaults setup with a vertical menu layout and an
 * opaque popup, and turns on text and shape antialiasing before each repaint.
 */
package com.fentador.desktop.view.look;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicPopupMenuUI;
import javax.swing.plaf.basic.DefaultMenuLayout;

public class AppPopupMenuUI extends BasicPopupMenuUI {
    
    public AppPopupMenuUI() {}
    
    public static ComponentUI createUI(JComponent c) {
        return new AppPopupMenuUI();
    }
    
    @Override
    public void installDefaults() {
        // The base installDefaults is not called, so only the layout and opacity are set here. A
        // layout set by the application is kept, and only a missing or UIResource layout is
        // replaced with a vertical DefaultMenuLayout.
        if (popupMenu.getLayout() == null || popupMenu.getLayout() instanceof UIResource) {
            popupMenu.setLayout(new DefaultMenuLayout(popupMenu, BoxLayout.Y_AXIS));
        }

        popupMenu.setOpaque(true);
    }
    
    @Override
    public void update(Graphics g, JComponent c) {
        Graphics2D g2d = (Graphics2D) g;
        // Both hints apply to the Graphics used by super.update, so the rounded popup border and
        // the item text are drawn smoothed.
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.update(g, c);
    }
}
