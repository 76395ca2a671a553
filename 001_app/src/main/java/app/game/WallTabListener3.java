/*
 * Keeps the Wall tab's title in step with the new-item count that onProgress reports; onStatus
 * does nothing.
 */
package app.game;

import javax.swing.JTabbedPane;

class WallTabListener3 implements StatusListener {
  final JTabbedPane pane;
  
  final WallPanel wallPanel;
  
  final MainFrame frame;
  
  WallTabListener3(MainFrame frame, JTabbedPane pane, WallPanel wallPanel) {
    this.frame = frame;
    this.pane = pane;
    this.wallPanel = wallPanel;
  }
  
  public void onStatus(Status arg0) {}
  
  public void onProgress(int arg0) {
    // The tab is found by its panel on each call; a count of 0 gives the plain label, 3 appends "
    // (new: 3)".
    this.pane
        .setTitleAt(
            this.pane.indexOfComponent(this.wallPanel),
            Messages.get("label.Wall[i18n]: Wall") + ((arg0 > 0) ? (" (new: " + arg0 + ")") : ""));
  }
}
