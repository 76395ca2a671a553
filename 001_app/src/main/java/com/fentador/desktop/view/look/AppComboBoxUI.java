package com.fentador.desktop.view.look;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * Combo box UI that paints antialiased and non-opaque, so its translucent colours leave no traces.
 */
public class AppComboBoxUI extends BasicComboBoxUI {

    public static ComponentUI createUI(JComponent c) {
        return new AppComboBoxUI();
    }

    @Override
    public void update(Graphics g, JComponent c) {
        AppTextFieldUI.antialias(g);
        c.setOpaque(false);
        super.update(g, c);
    }
}
