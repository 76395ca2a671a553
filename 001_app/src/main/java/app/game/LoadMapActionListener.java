/*
 * Opens a modal file dialog over the map editor, titled for loading a .map file and starting in
 * the editor's mapDir. The result goes to a MapFileChooserListener built around this listener,
 * which keeps the callback.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoadMapActionListener implements ActionListener {

   LoadMapActionListener(MapEditorPanel ownerWindow, LoadMapCallback callback) {
      this.ownerWindow = ownerWindow;
      this.callback = callback;
   }

   final MapEditorPanel ownerWindow;
   final LoadMapCallback callback;

   public void actionPerformed(ActionEvent e) {
      com.fentador.desktop.view.look.LookDialogs.showModalFileDialog(ownerWindow, Messages.localize("label.LoadMapFile[i18n]: Load Map File (.map)"), ownerWindow.mapDir, new MapFileChooserListener(this));
   }

}
