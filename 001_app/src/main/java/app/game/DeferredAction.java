/*
 * A callback that, when run, asks the parent listener's screen to open the stored entry.
 */
package app.game;

class DeferredAction implements Callback2 {
  
  final Entry target;
  final GameEventListener2 parent;
  
  DeferredAction(GameEventListener2 parent, Entry target) {
    this.parent = parent;
    this.target = target;
  }
  
  @Override
  public void run() {
    parent.screen.openEntity(target);
  }
}
