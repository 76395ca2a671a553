/*
 * On selection, makes sure the map identified by the entry's fourth stored long is downloaded,
 * then continues with a SessionAction. Delete events are ignored.
 */
package app.game;

class ListSelectionHandler implements ResultListener {

  final ScreenController setup;
  final RealmInfoPanel host;

  ListSelectionHandler(RealmInfoPanel screen, ScreenController controller) {
    this.host = screen;
    this.setup = controller;
  }

  @Override
  public void onSelected(EntryRecord command) {
    Dispatcher.ensureMapDownloaded(SettingsCodec.readFourthLong(command), host, new SessionAction(this, command));
  }

  @Override
  public void onDelete(EntryRecord command) {
  }

}
