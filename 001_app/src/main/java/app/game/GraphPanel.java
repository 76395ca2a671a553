/*
 * Panel that delegates both sizing and painting. Its preferred size comes from the BoxStyle, and
 * each paint hands its current size, the style and the stored RenderContext to GraphPainter.
 */
package app.game;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * A panel that paints a graph with a given layout.
 */
public class GraphPanel extends JPanel {

    private BoxStyle layout;
    private RenderContext graph;

    public GraphPanel(BoxStyle cardLayout) {
        this(cardLayout, null);
    }

    public GraphPanel(BoxStyle cardLayout, RenderContext content) {
        // store variables
        layout = cardLayout;

        // initialize
        setOpaque(false);
        // No layout manager; the panel adds no children and draws everything itself.
        setLayout(null);

        // store graph
        setGraph(content);
    }

    public void setGraph(RenderContext content) {
        // Does not repaint, so a new graph appears only at the next repaint.
        graph = content;
    }

    @Override
    public Dimension getPreferredSize() {
        return layout.computeSize();
    }

    @Override
    public void paintComponent(Graphics g) {
        // paint graph
        GraphPainter.paint(g, getWidth(), getHeight(), layout, graph);

    }
}
