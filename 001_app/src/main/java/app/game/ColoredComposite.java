/*
 * Composite that stores a tint color beside AlphaBlend's alpha. Each createContext call builds a
 * new TintedRaster from the alpha, the color and both color models, and the rendering hints are
 * not used.
 */
package app.game;

import java.awt.Color;
import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;

public final class ColoredComposite extends AlphaBlend {
  private Color color;
  public ColoredComposite (final float alpha, final Color color) {
    super(alpha);
    this.color = color;
  }
  public CompositeContext createContext(final ColorModel srcCM, final ColorModel dstCM, final RenderingHints hints) {
    return new TintedRaster(alpha,color,srcCM, dstCM);
  }
}
