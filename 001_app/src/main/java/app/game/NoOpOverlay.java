/*
 * A Layer that does nothing: every callback is empty and isDone always returns true.
 */
package app.game;

import java.awt.Component;
import java.awt.Graphics;

public class NoOpOverlay implements Layer {

  public void start(final Component component) {
    // ignore
  }
  
  public void step() {
    // ignore
  }
  
  public boolean isDone() {
    return true;
  }
  
  public void finish() {
    // ignore
  }
  
  public void paint(final Graphics g) {
    // ignore
  }
}
