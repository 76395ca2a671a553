/*
 * Tabbed pane delegate: update applies AppTextFieldUI.antialias before the basic painting, and
 * paintTabBackground replaces the basic tab shading with a flat rectangle.
 */
package com.fentador.desktop.view.look;

import java.awt.Graphics;
import javax.swing.UIManager;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Tabbed pane UI that fills the selected tab with TabbedPane.tabAreaBackgroundSelected and the others with TabbedPane.tabAreaBackground.
 */
public class AppTabbedPaneUI extends BasicTabbedPaneUI {

    public static ComponentUI createUI(JComponent c) {
        return new AppTabbedPaneUI();
    }

    @Override
    public void update(Graphics g, JComponent c) {
        AppTextFieldUI.antialias(g);
        super.update(g, c);
    }

    @Override
    protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
        // The colour is read from UIManager on every paint, so changing either key takes effect at
        // the next repaint.
        g.setColor(UIManager.getColor(isSelected ? "TabbedPane.tabAreaBackgroundSelected" : "TabbedPane.tabAreaBackground"));
        g.fillRect(x, y, w, h);
    }
}
