/*
 * Updates the clan view's Wall tab title with a count of new items as progress arrives. On each
 * status it records the time of the last clan check in saved settings.
 */
package app.game;

import javax.swing.JPanel;

class WallTabListener4 implements StatusListener {
    final JPanel panel;
    final ClanTabLoader owner;

    WallTabListener4(ClanTabLoader loader, JPanel p) {
        super();
        this.owner = loader;
        this.panel = p;
    }

    public void onProgress(int batch) {
        // A batch of 3 gives the title "Wall (new: 3)"; zero or a negative batch shows only the
        // translated label.
        owner.clanView.tabbedPane.setTitleAt(owner.clanView.tabbedPane.indexOfComponent(panel), Messages.translate("label.Wall[i18n]: Wall") + ((batch > 0) ? (" (new: " + batch + ")") : ""));
    }

    public void onStatus(Status status) {
        // store the last check
        Settings.setLastClanCheck(new Clock());
        Settings.save();
    }
}
