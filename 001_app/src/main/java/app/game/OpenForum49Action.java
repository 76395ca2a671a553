/*
 * Button listener that asks its LeaguePanel to open a fixed forum board page on every click.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenForum49Action implements ActionListener {
  final LeaguePanel browser;
  OpenForum49Action(final LeaguePanel browser) {
    super();
    this.browser = browser;
  }
  @Override
  public void actionPerformed(final ActionEvent evt) {
    browser.openUrl("http://forum.example/board/viewforum.php?f=49");
  }
}
