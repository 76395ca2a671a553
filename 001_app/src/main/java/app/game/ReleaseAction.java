/*
 * A callback that, when run, opens the stored page through GameManagerPanel using the owner's
 * parent window.
 */
package app.game;

class ReleaseAction implements Callback2 {
  
  final EntryRecord page;
  final GameListListener owner;
  
  ReleaseAction(GameListListener owner, EntryRecord page) {
    this.owner = owner;
    this.page = page;
  }
  
  @Override
  public void run() {
    GameManagerPanel.openPage(owner.parentWindow, page);
  }
}
