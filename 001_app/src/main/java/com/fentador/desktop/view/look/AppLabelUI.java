/*
 * Label delegate that applies AppTextFieldUI.antialias to the Graphics before BasicLabelUI paints;
 * createUI returns a new instance for each label.
 */
package com.fentador.desktop.view.look;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Label UI that paints antialiased text.
 */
public class AppLabelUI extends BasicLabelUI {

    public static ComponentUI createUI(JComponent c) {
        return new AppLabelUI();
    }

    @Override
    public void update(Graphics g, JComponent c) {
        AppTextFieldUI.antialias(g);
        super.update(g, c);
    }
}
