/*
 * Action listener that, on every click, asks the standings panel to open a fixed statistics page
 * address.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StatisticsLinkListener implements ActionListener {
  final StandingsPanel panel;

  StatisticsLinkListener(StandingsPanel panel) {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent event) {
    panel.openUrl("http://www.strategy-game.example/statistics.html");
  }
}
