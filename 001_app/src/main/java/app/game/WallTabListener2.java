/*
 * Keeps the Wall tab's title in step with progress reports and ignores status changes.
 */
package app.game;

import javax.swing.JTabbedPane;

class WallTabListener2 implements StatusListener {

    final JTabbedPane tabbedPane;
    final WallPanel wall;
    final TitledFrame owner;

    WallTabListener2(TitledFrame owner, JTabbedPane tabbedPane, WallPanel wall) {
        this.owner = owner;
        this.tabbedPane = tabbedPane;
        this.wall = wall;
    }

    @Override public void onProgress(int progress) {
        // The tab index is looked up on each call. For example, progress 3 gives "Wall (new: 3)",
        // while zero or a negative value shows just "Wall".
        tabbedPane.setTitleAt(tabbedPane.indexOfComponent(wall), Messages.get("label.Wall[i18n]: Wall") + (progress > 0 ? " (new: " + progress + ")" : ""));
    }

    @Override public void onStatus(Status status) {
    }
}
