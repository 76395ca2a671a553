/*
 * Paints the backdrop of a dialog. It draws only when the dialog is modal and its dialog panel is
 * frontmost in its layer. It then fills the dialog panel's size with the dialog's background and,
 * if stripes are on, draws diagonal lines with the dialog's stripe stroke and color, restoring the
 * previous stroke afterwards.
 */
package com.fentador.desktop.view.look;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.JPanel;

class StripedPanel
extends JPanel {
    final BaseDialog dialog;

    StripedPanel(BaseDialog modalDialog) {
        this.dialog = modalDialog;
    }

    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D)g;
        JPanel p = this.dialog.dialogPanel;
        // In JLayeredPane, position 0 is the topmost component within its layer.
        if (this.dialog.modal && this.dialog.rootPane.getLayeredPane().getPosition(p) == 0) {
            g2.setColor(this.dialog.background);
            g2.fillRect(0, 0, p.getWidth(), p.getHeight());
            if (this.dialog.stripe) {
                Stroke stroke = g2.getStroke();
                g2.setStroke(this.dialog.stripeStroke);
                g2.setColor(this.dialog.stripeColor);
                int originX = 0;
                int originY = 0;
                int inc = 1;
                // Each line runs from (offset, 0) to (offset - maxOffset, maxOffset), a 45-degree
                // line slanting down to the left. Offsets go up to width + height so the stripes
                // cover the whole panel. For example, a stroke 2 wide gives a spacing of 6, and a
                // 300×200 panel draws lines at x = 0, 6, … 498.
                int maxOffset = this.getWidth() > this.getHeight() ? this.getWidth() : this.getHeight();
                int distance = this.getWidth() + this.getHeight();
                int sep = (int)(this.dialog.stripeStroke.getLineWidth() * 3.0f);
                for (int offset = originX; offset < distance; offset += sep) {
                    g2.drawLine(offset, inc * originY, offset - maxOffset, inc * maxOffset);
                }
                g2.setStroke(stroke);
            }
        }
    }
}
