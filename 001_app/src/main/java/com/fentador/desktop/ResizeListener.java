/*
 * Recomputes a TowerMenuPanel's absolute layout whenever the panel is shown or resized. Moves and
 * hides are ignored, since every position depends only on the panel's size.
 */
package com.fentador.desktop;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class ResizeListener implements ComponentListener {

    final TowerMenuPanel panel;

    ResizeListener(TowerMenuPanel panel) {
        this.panel = panel;
    }

    public void componentShown(ComponentEvent event) {
        panel.layoutComponents();
    }

    public void componentResized(ComponentEvent e) {
        panel.layoutComponents();
    }

    public void componentMoved(ComponentEvent e) {
    }

    public void componentHidden(ComponentEvent e) {
    }

}
