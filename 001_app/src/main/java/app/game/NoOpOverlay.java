package app.game;

import java.awt.Component;
import java.awt.Graphics;

/**
 * Layer that draws nothing and always reports itself ready.
 */
public class NoOpOverlay implements Layer {

  public void attach(final Component component) {
    // ignore
  }
  
  public void reset() {
    // ignore
  }
  
  public boolean isReady() {
    return true;
  }
  
  public void release() {
    // ignore
  }
  
  public void paintOverlay(final Graphics g) {
    // ignore
  }
}
