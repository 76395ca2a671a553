/*
 * Paints tool tips the basic way, but first switches on text and shape antialiasing through the
 * hint helper it shares with the text field UI.
 */
package com.fentador.desktop.view.look;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolTipUI;

/**
 * Tool tip UI that paints antialiased text.
 */
public class AppToolTipUI extends BasicToolTipUI {

    public static ComponentUI createUI(JComponent c) {
        return new AppToolTipUI();
    }

    @Override
    public void update(Graphics g, JComponent c) {
        AppTextFieldUI.antialias(g);
        super.update(g, c);
    }
}
