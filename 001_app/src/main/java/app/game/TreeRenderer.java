/*
 * Static-only renderer class; its paint method has an empty body.
 */
package app.game;

import java.awt.Graphics;

public class TreeRenderer {

  private TreeRenderer() {
  }

  public static void paint(Graphics g, int x, int y, PlaceholderPanel info, RenderContext context) {
  }
}
