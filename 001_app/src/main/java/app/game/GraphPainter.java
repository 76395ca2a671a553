/*
 * Picks a renderer for a graph style by its runtime type and passes it the same graphics, size and
 * context. A PlaceholderPanel goes to TreeRenderer, an EmptyView to BarChartRenderer and a
 * GridLayout to Painter. Any other type, null included, only logs a warning and paints nothing.
 * Checks run in that order, so the first matching type wins.
 */
package app.game;

import java.awt.Graphics;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class GraphPainter {
  private static Logger LOG = Logger.getLogger("com.elvovex.lib");

  /**
   * Constructor disallowed for utility class.
   */
  private GraphPainter() {
  }

  /**
   * Paints a graph from graph-data.
   */
  public static void paint(Graphics view, int width, int height, BoxStyle graph, RenderContext context) {
    // determine graph type...
    if (graph instanceof PlaceholderPanel) {
      TreeRenderer.paint(view, width, height, (PlaceholderPanel) graph, context);
    }
    else if (graph instanceof EmptyView) {
      BarChartRenderer.paintChart(view, width, height, (EmptyView) graph, context);
    }
    else if (graph instanceof GridLayout) {
      Painter.paint(view, width, height, (GridLayout) graph, context);
    }
    else {
      // no match...
      LOG.log(Level.WARNING, "Graph renderer not available for layout: " + graph);
    }
  }
}
