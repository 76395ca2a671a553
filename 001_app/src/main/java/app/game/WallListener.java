/*
 * Status listener that puts a count into the wall tab's title and ignores status messages.
 */
package app.game;

import javax.swing.JTabbedPane;

class WallListener
    implements StatusListener
{

    final JoinGamePanel joinPanel;
    final JTabbedPane tabs;
    final WallPanel wall;

    WallListener(JoinGamePanel joingamepanel, JTabbedPane tabbedpane, WallPanel wallpanel)
    {
        super();
        joinPanel = joingamepanel;
        tabs = tabbedpane;
        wall = wallpanel;
    }

    public void onProgress(int i)
    {
    	// A count of 3 gives "Wall (new: 3)"; zero or less shows only the label. wall must be a
    	// tab of tabs.
    	tabs.setTitleAt(tabs.indexOfComponent(wall), Messages.translate("label.Wall[i18n]: Wall")+(i > 0 ? " (new: "+i+")" : ""));
    }

    public void onStatus(Status message)
    {
    }
}
