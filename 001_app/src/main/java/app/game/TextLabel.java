/*
 * Paints a label's text itself, with optional effects drawn underneath: a translucent glow, an
 * outline and a drop shadow, followed by the foreground on top. Any active effect reserves a 2px
 * inset on every side. That inset is added to the preferred size and used as the text offset, so
 * the shifted copies stay inside the component.
 */
package app.game;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class TextLabel extends JLabel {
  
  /**
   * Glow is on by default, while the outline and shadow are off; the glow and outline colours have
   * no setters.
   */
  private boolean glow = true;
  private Color glowColor = new Color(0x30ffffff, true);
  private boolean border = false;
  private Color borderColor = new Color(0x80ffffff, true);
  private boolean shadow = false;
  private Color shadowColor = new Color(0x80000000, true);
  
  public TextLabel() {
    this("");
  }
  
  public TextLabel(String text) {
    super(text);
  }

  public void setShadow(boolean shadow) {
    this.shadow = shadow;
  }

  public void setShadowColor(Color shadowColor) {
    this.shadowColor = shadowColor;
  }

  public void setGlow(boolean glow) {
    this.glow = glow;
  }

  public void setOutlined(boolean outlined) {
    this.border = outlined;
  }

  public void setCentered(boolean centered) {
    setHorizontalAlignment(centered ? CENTER : LEADING);
  }

  @Override
  public Dimension getPreferredSize() {
    Dimension basePreferredSize = super.getPreferredSize();
    int shadowSize = getOutlineWidth();
    // For example, a 50x16 base size with glow on becomes 54x20.
    return new Dimension(basePreferredSize.width + 2 * shadowSize, basePreferredSize.height + 2 * shadowSize);
  }
  
  private int getOutlineWidth() {
    return glow || border || shadow ? 2 : 0;
  }
  
  @Override
  public void paintComponent(Graphics g) {
    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    int containerWidth = getWidth();

    g.setFont(getFont());
    FontMetrics fm = g.getFontMetrics();
    String label = getText();
    int width = fm.stringWidth(label);
    int x, y;
    int shadowSize = getOutlineWidth();
    int alignment = getHorizontalAlignment();
    if (alignment == SwingConstants.CENTER) {
      // Centred text ignores the inset horizontally, and x becomes negative when the text is wider
      // than the label.
      x = (containerWidth - width) / 2;
      y = shadowSize;
    } else if (alignment == SwingConstants.RIGHT) {
      x = containerWidth - width - shadowSize;
      y = shadowSize;
    } else {
      // LEFT, LEADING and any other alignment value land here, with no handling of right-to-left
      // orientation.
      x = shadowSize;
      y = shadowSize;
    }
    // drawString positions text by its baseline, so adding the ascent places the top of the text
    // at the inset.
    y += g.getFontMetrics().getAscent();

    // Draw the glow
    if (glow) {
      g.setColor(glowColor);
      // Eight copies are drawn, four at 2px diagonal offsets and four at 1px. The overlapping
      // translucent copies build up denser colour close to the glyphs.
      g.drawString(label, x - 2, y - 2);
      g.drawString(label, x + 2, y - 2);
      g.drawString(label, x - 2, y + 2);
      g.drawString(label, x + 2, y + 2);
      g.drawString(label, x - 1, y - 1);
      g.drawString(label, x + 1, y - 1);
      g.drawString(label, x - 1, y + 1);
      g.drawString(label, x + 1, y + 1);
    }

    // Draw the border
    if (border) {
      g.setColor(borderColor);
      // Four copies at 1px diagonal offsets form the outline.
      g.drawString(label, x - 1, y - 1);
      g.drawString(label, x + 1, y - 1);
      g.drawString(label, x - 1, y + 1);
      g.drawString(label, x + 1, y + 1);
    }

    // Draw the shadow
    if (shadow) {
      g.setColor(shadowColor);
      // A single copy offset 2px down and right, which the 2px inset keeps within bounds.
      g.drawString(label, x + 2, y + 2);
    }

    // Draw the foreground
    g.setColor(getForeground());
    // The foreground is drawn last so it sits on top of every effect.
    g.drawString(label, x, y);
  }
}
