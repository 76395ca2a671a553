/*
 * Whenever the action fires, opens one fixed website address in the given browser. The event
 * itself is not inspected.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenWebsiteAction implements ActionListener {
  final Browser2 browser;

  OpenWebsiteAction(Browser2 browser) {
    this.browser = browser;
  }

  public void actionPerformed(ActionEvent e) {
    String myURL = "http://www.game-website.example";

    // open web
    browser.openUrl(myURL);
  }
}
