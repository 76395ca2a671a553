/*
 * Transparent panel that wraps content in a scroll pane with a 3px margin on every side and fills
 * its whole area with a translucent white gradient.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TabContent extends JPanel {
  /**
   * Runs from a quarter-opaque white at the top left to a nearly clear white at (300, 300). Beyond
   * that point the gradient keeps its end color, because GradientPaint is acyclic by default.
   */
  private static final Paint BACKGROUND_PAINT = new GradientPaint(0f, 0f,
      new Color(0x40ffffff, true), 300f, 300f, new Color(0x07ffffff, true));
  public TabContent(final Component content) {
    super();
    setOpaque(false);
    setLayout(new FormLayout("3px, fill:1px:grow, 3px",
        "3px, fill:1px:grow, 3px"));
    add(new JScrollPane(content), CC
        .xy(2, 2));
  }
  @Override
  public void paintComponent(final Graphics gfx) {
    final Graphics2D g2 = (Graphics2D) gfx;
    g2.setPaint(BACKGROUND_PAINT);
    // Fills the full current size on each repaint, so the gradient does not stretch with the
    // panel.
    g2.fillRect(0, 0, getWidth(), getHeight());
  }
}
