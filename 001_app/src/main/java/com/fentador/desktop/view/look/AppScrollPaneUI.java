package com.fentador.desktop.view.look;

import java.awt.Graphics;
import javax.swing.JScrollPane;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollPaneUI;

/**
 * Scroll pane UI that fills its translucent background itself, the pane and its viewport being non-opaque.
 */
public class AppScrollPaneUI extends BasicScrollPaneUI {

    public static ComponentUI createUI(JComponent c) {
        return new AppScrollPaneUI();
    }

    @Override
    public void update(Graphics g, JComponent c) {
        ((JScrollPane) c).getViewport().setOpaque(false);
        AppTextFieldUI.paintTranslucent(g, c);
        super.update(g, c);
    }
}
