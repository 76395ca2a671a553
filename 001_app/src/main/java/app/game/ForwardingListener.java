/*
 * Passes each handled event unchanged to the target screen's openRealm method.
 */
package app.game;

class ForwardingListener implements Handler {
  final MainScreen target;
  final GameRealmsPanel owner;

  ForwardingListener(GameRealmsPanel owner, MainScreen target) {
    this.owner = owner;
    this.target = target;
  }

  @Override
  public void handle(Event event) {
    // forward to the target...
    target.openRealm(event);
  }
}
