/*
 * On selection, passes the command's fourth long setting to Dispatcher.ensureMapDownloaded, with a
 * ProfileActionListener as callback. Deletions are ignored.
 */
package app.game;

class ResultHandler2 implements ResultListener {
  final ViewPanel panel;
  final MessageView view;

  ResultHandler2(ViewPanel panel1, MessageView view1) {
    panel = panel1;
    view = view1;
  }

  public void onSelected(EntryRecord command) {
    Dispatcher.ensureMapDownloaded(SettingsCodec.readFourthLong(command), panel, new ProfileActionListener(this, command));
  }

  public void onDelete(EntryRecord command) {
  }
}
