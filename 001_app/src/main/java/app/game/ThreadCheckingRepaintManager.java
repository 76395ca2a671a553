package app.game;

import javax.swing.JComponent;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

/**
 * A {@link RepaintManager} that reports repaint and revalidation requests
 * made outside the event dispatch thread.
 */
public class ThreadCheckingRepaintManager extends RepaintManager {

  ThreadCheckingRepaintManager() {}

  /**
   * Off-thread requests are only reported to stdout. The overrides still pass them on, so nothing
   * is blocked.
   */
  private void checkThread() {
    if (!SwingUtilities.isEventDispatchThread()) {
      StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
      // requests coming from a repaint() call are tolerated
      boolean requestValidationBySwing = (stackTrace.length > 4 && stackTrace[4].getMethodName().equals("repaint"));
      if (!requestValidationBySwing) {
        System.out.println("Wrong Thread (not EDT):");
        Thread.dumpStack();
      }
    }
  }
  
  @Override
  public void addInvalidComponent(final JComponent component) {
    checkThread();
    super.addInvalidComponent(component);
  }

  @Override
  public void addDirtyRegion(final JComponent component, final int x, final int y,
      final int w, final int h) {
    checkThread();
    super.addDirtyRegion(component, x, y, w, h);
  }
}
