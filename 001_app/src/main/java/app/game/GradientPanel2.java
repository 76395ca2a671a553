/*
 * Panel that paints itself as one antialiased rounded rectangle shaded between two gray constants
 * of ResultsScreen.
 */
package app.game;

import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

class GradientPanel2 extends StatsGraphPanel
{

    final ResultsScreen screen;

    GradientPanel2(ResultsScreen resultsscreen)
    {
        super();
        screen = resultsscreen;
    }

    @Override
    public void paintComponent(Graphics g)
    {
        Graphics2D g2d = (Graphics2D)g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Non-cyclic gradient from (0,0) to (100, height); points past the end point take the end
        // color, so wide panels go flat on the right.
        GradientPaint p1 = new GradientPaint(0.0F, 0.0F, ResultsScreen.DARK_GRAY, 100F, getHeight(), ResultsScreen.DARKER_GRAY);
        g2d.setPaint(p1);
        g2d.fillRoundRect(0, 0, getWidth(), getHeight(), 20, 20);
    }
}
