/*
 * Keeps the game overview's Wall tab title current by appending a new-item count; status events
 * are ignored.
 */
package app.game;

import javax.swing.JPanel;

class WallTitleUpdater implements StatusListener
{
  final JPanel panel;
  final GameOverviewPanel overview;


  WallTitleUpdater(GameOverviewPanel overview, JPanel panel)
  {
    this.overview = overview;
    this.panel = panel;
  }


  public void onProgress(int values)
  {
    // The tab is found by its panel on each call. For example, 3 gives "Wall (new: 3)" and 0 gives
    // plain "Wall".
    overview.tabbedPane.setTitleAt( overview.tabbedPane.indexOfComponent( this.panel ), Messages.translate( "label.Wall[i18n]: Wall" ) + ( values > 0 ? " (new: " + values + ")" : "" ) );
  }


  public void onStatus(Status status)
  {
  }
}
