/*
 * Shows the count of new wall entries in the wall tab's title and, whenever a status arrives,
 * records now as the last meta check and saves the settings.
 */
package app.game;

import javax.swing.JTabbedPane;

class WallTabListener implements StatusListener {

    final JTabbedPane tabs;
    final WallPanel wall;
    final Controller2 owner;

    WallTabListener(Controller2 controller, JTabbedPane tabbedPane, WallPanel wallPanel) {
        this.owner = controller;
        this.tabs = tabbedPane;
        this.wall = wallPanel;
    }

    public void onProgress(int progress) {
        // A progress of 3 gives the title Wall (new: 3), while 0 or less gives just Wall; the tab
        // is looked up by its component on each call.
        tabs.setTitleAt(tabs.indexOfComponent(wall), Messages.get("label.Wall[i18n]: Wall") + (progress > 0 ? " (new: " + progress + ")" : ""));
    }

    public void onStatus(Status message) {
        Settings.setLastMetaCheck(new Clock());
        Settings.save();
    }
}
