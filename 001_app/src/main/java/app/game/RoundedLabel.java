/*
 * A label drawn on a rounded rectangle filled with the count panel's shade color, with the normal
 * label content painted over it.
 */
package app.game;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

class RoundedLabel extends JLabel {

    final CountPanel owner;

    RoundedLabel(CountPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void paintComponent(Graphics g) {
        Graphics2D gg = (Graphics2D) g;
        gg.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(CountPanel.shadeColor);
        int round = 10;
        gg.fillRoundRect(0,  0, this.getWidth(), this.getHeight(), round, round);
        // Calling super after the fill puts the label text on top; if the label were opaque, its
        // own background would cover the rounded shape.
        super.paintComponent(g);
    }
}
