/*
 * Runs the callback at once when App.getMap(1L) already has info for the map id. Otherwise it asks
 * the user whether to download the map first.
 */
package app.game;

import java.awt.Component;

import com.fentador.desktop.view.look.ErrorDialog;

public final class Dispatcher {

  private Dispatcher() {}
  
  public static void ensureMapDownloaded(long mapId, final Component component, final Callback2 callback2) {
    if (!App.getMap(1L).hasInfo(mapId)) {
      // The callback is not run on this path. It is handed to ConfirmYesListener together with the
      // component and the map id.
      ErrorDialog.showConfirm(component, Messages.get("title.DownloadMissingMap[i18n]: Download Missing Map?"),
          Messages.get("text.DownloadMissingMap[i18n]: You do not have the map installed. Do you want to download it?"), new ConfirmYesListener(component, mapId, callback2));
    } else
      callback2.run();
  }
}
