/*
 * Opens a LibraryDialog on a clone of the current map file's library, starting in the window's map
 * directory, and registers a ButtonClickHandler that holds both this action and the dialog.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenLibraryAction implements ActionListener {
  final LoadMapCallback session;
  final MapEditorPanel window;
  OpenLibraryAction(final MapEditorPanel window, final LoadMapCallback session) {
    super();
    this.window = window;
    this.session = session;
  }
  @Override
  public void actionPerformed(final ActionEvent evt) {
    // The dialog edits the clone, so the map's own library changes only if the handler copies the
    // result back.
    final LibraryDialog dlg = new LibraryDialog(window, session.getMapFile()
        .getLibrary().clone(), window.mapDir);
    dlg.addListener(new ButtonClickHandler(this, dlg));
    dlg.setVisible(true);
  }
}
