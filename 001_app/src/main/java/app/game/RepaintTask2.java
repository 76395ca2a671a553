/*
 * A Runnable that only calls repaint on the given realm panel when run.
 */
package app.game;

/**
 * Repaints the component.
 */
class RepaintTask2 implements Runnable {
  final RealmPanel2 component;

  RepaintTask2(RealmPanel2 component) {
    this.component = component;
  }

  public void run() {
    component.repaint();
  }
}
