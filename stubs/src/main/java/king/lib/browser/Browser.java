// Stand-in for the outside browser-launcher library (king.lib.browser), which no registry serves.
// Opens a URL in the desktop's browser where there is one, else logs it.
package king.lib.browser;

import java.awt.Desktop;
import java.net.URI;
import java.util.logging.Logger;

public final class Browser {

  private static final Logger LOG = Logger.getLogger(Browser.class.getName());
  private static Desktop desktop;

  private Browser() {
  }

  public static void init() {
    if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
      desktop = Desktop.getDesktop();
    }
  }

  public static void displayURL(String url) throws Exception {
    if (desktop == null) {
      LOG.info("No desktop browser; URL: " + url);
    } else {
      desktop.browse(new URI(url));
    }
  }
}
