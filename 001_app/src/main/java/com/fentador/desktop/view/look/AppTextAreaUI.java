/*
 * Text area delegate that calls AppTextFieldUI.paintTranslucent before BasicTextAreaUI's update,
 * so the background is drawn under the text; createUI returns one instance per area.
 */
package com.fentador.desktop.view.look;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextAreaUI;

/**
 * Text area UI with a translucent background, see AppTextFieldUI.
 */
public class AppTextAreaUI extends BasicTextAreaUI {

    public static ComponentUI createUI(JComponent c) {
        return new AppTextAreaUI();
    }

    @Override
    public void update(Graphics g, JComponent c) {
        AppTextFieldUI.paintTranslucent(g, c);
        super.update(g, c);
    }
}
