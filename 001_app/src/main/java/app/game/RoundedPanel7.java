/*
 * Panel that paints only a partly transparent white rounded rectangle with 6px corner arcs over
 * its whole area. It does not call super.paintComponent, so no other background is drawn.
 */
package app.game;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/** Private panel to round off corners ... **/
class RoundedPanel7 extends JPanel {
    final MapModePanel owner;
    RoundedPanel7(MapModePanel panel) {
        super();
        this.owner = panel;
    }

    @Override
    public void paintComponent(Graphics g) {
        g.setColor(new Color(0x40ffffff, true));
        g.fillRoundRect(0, 0, getWidth(), getHeight(), 6, 6);
    }
}
