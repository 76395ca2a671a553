/*
 * Background thread that fetches one item by id from the game service, reports progress through a
 * ProgressCallback, and replaces the local stored copy. On success it hides the dialog on the
 * Swing event thread and passes true to each listener. On any exception, the dialog's cancel flag
 * decides between passing false to the listeners and queuing an error task.
 */
package app.game;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

class ProgressLoader
extends Thread {
    final JProgressBar progressBar;
    final long loadId;
    final MapDownloadDialog dialog;

    ProgressLoader(MapDownloadDialog mapDownloadDialog, JProgressBar progressBar, long loadId) {
        this.dialog = mapDownloadDialog;
        this.progressBar = progressBar;
        this.loadId = loadId;
    }

    public void run() {
        try {
            GameServiceFacade facade = App.getGame().getAsset(1L);
            ProgressCallback callback = new ProgressCallback(this);
            Profile x = facade.getItem(this.loadId);
            ByteChunk y = facade.loadItem(this.loadId, callback);
            AssetStore store = App.getMap(1L);
            // The old stored entry is deleted before the fetched profile and data are saved.
            store.delete(this.loadId);
            store.save(x, y);
            // The dialog is hidden and its listeners told on the Swing event thread.
            SwingUtilities.invokeLater(() -> {
                this.dialog.setVisible(false);
                for (int i = 0; i < this.dialog.listeners.size(); ++i) {
                    this.dialog.listeners.get(i).onResult(true);
                }
            });
        }
        catch (Exception ex) {
            // When the cancel flag is set, the failure becomes a false result for the listeners
            // instead of an error message.
            if (this.dialog.cancel) {

                SwingUtilities.invokeLater(() -> {
                    this.dialog.setVisible(false);
                    for (int j = 0; j < this.dialog.listeners.size(); ++j) {
                        this.dialog.listeners.get(j).onResult(false);
                    }
                });
            } else {

                SwingUtilities.invokeLater(new ErrorMessageTask(this, ex));
            }
        }
    }
}
