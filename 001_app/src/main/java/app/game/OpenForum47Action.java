package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the forum board with f=47 through the manual panel's openUrl.
 */
class OpenForum47Action implements ActionListener {
  final Browser2 browser;
  OpenForum47Action(final Browser2 browser) {
    super();
    this.browser = browser;
  }
  @Override
  public void actionPerformed(final ActionEvent evt) {
    browser.openUrl("http://forum.example/board/viewforum.php?f=47");
  }
}
