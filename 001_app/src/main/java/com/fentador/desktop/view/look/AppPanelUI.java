/*
 * Panel delegate that keeps BasicPanelUI behaviour. Its static createUI gives each panel a new
 * instance.
 */
package com.fentador.desktop.view.look;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

public class AppPanelUI extends BasicPanelUI {
    
    public AppPanelUI() {}
    
    public static ComponentUI createUI(JComponent c) {
        return new AppPanelUI();
    }
}
