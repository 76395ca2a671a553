/*
 * Fills the whole panel with the shared RefreshablePanel background colour on every paint, without
 * calling the superclass painting.
 */
package app.game;

import java.awt.Graphics;

import javax.swing.JPanel;

class BackgroundPanel extends JPanel {
    final RefreshablePanel this$0;

    BackgroundPanel(RefreshablePanel panel)
    {
        super();
        this$0 = panel;
    }

    @Override
    public void paintComponent(Graphics g)
    {
        g.setColor(RefreshablePanel.backgroundColor);
        g.fillRect(0, 0, getWidth(), getHeight());
    }
}
