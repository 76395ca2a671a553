/*
 * Menu item UI that turns on text antialiasing before the basic menu item painting runs.
 */
package com.fentador.desktop.view.look;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

public class AntialiasedMenuItemUI extends BasicMenuItemUI {

    /**
     * Static factory that Swing's UIManager calls by reflection to give each menu item its own UI
     * instance.
     */
    public static ComponentUI createUI(JComponent c) {
        return new AntialiasedMenuItemUI();
    }

    @Override
    public void update(Graphics g, JComponent c) {
    	Graphics2D g2 = (Graphics2D) g;
    	g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                            RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        super.update(g, c);
    }
}
