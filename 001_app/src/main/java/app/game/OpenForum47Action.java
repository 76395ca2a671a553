package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the forum board with f=47 through MainWindow's openUrl.
 */
class OpenForum47Action implements ActionListener {
  final MainWindow browser;
  OpenForum47Action(final MainWindow browser) {
    super();
    this.browser = browser;
  }
  @Override
  public void actionPerformed(final ActionEvent evt) {
    browser.openUrl("http://forum.example/board/viewforum.php?f=47");
  }
}
