/*
 * List delegate that applies AppTextFieldUI.antialias to the Graphics before BasicListUI paints
 * the cells; createUI returns a new instance for each list.
 */
package com.fentador.desktop.view.look;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicListUI;

/**
 * List UI that paints antialiased text.
 */
public class AppListUI extends BasicListUI {

    public static ComponentUI createUI(JComponent c) {
        return new AppListUI();
    }

    @Override
    public void update(Graphics g, JComponent c) {
        AppTextFieldUI.antialias(g);
        super.update(g, c);
    }
}
