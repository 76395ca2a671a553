/*
 * Menu delegate that keeps BasicMenuUI painting but turns on text antialiasing before each
 * repaint.
 */
package com.fentador.desktop.view.look;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuUI;

public class AppMenuUI extends BasicMenuUI {
    
    public AppMenuUI() {}
    
    /**
     * Swing calls this reflectively through the MenuUI mapping, and each menu gets its own
     * instance.
     */
    public static ComponentUI createUI(JComponent c) {
        return new AppMenuUI();
    }
    
    @Override
    public void update(Graphics g, JComponent c) {
        Graphics2D g2d = (Graphics2D) g;
        // The hint is set on the Graphics passed to super.update, so the menu text painted next is
        // smoothed.
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        super.update(g, c);
    }
}
