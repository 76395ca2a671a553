package app.game;

import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

/**
 * Status item for the admin dialog; checks periodically in the background.
 */
public class AdminMenuItem extends CountPanel {
  static Logger LOG = Logger.getLogger("com.fentador.desktop");
  private static final Icon ICON = new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/status_icon_security.png"));

  /**
   * Starts at the current time so the first tick runs a check right away.
   */
  private long nextCheck = System.currentTimeMillis();
  boolean adminInquiry;

  public AdminMenuItem() {
    super(ICON, Messages.get("label.Admin[i18n]: Admin"), -1L);
    setVisible(false);
    adminInquiry = false;
  }

  @Override
  protected void openView() {
    // show admin dialog...
    new AdminDialog(this).setVisible(true);
  }

  @Override
  protected void tick() {
    // While visible, probes every 60 s; while hidden, asks about admin status every 10 s until an
    // inquiry is pending.
    if (isVisible()) {
      // needs update
      if (nextCheck < System.currentTimeMillis()) {
        // load asynchronous...
        new ProbeTask(this).start();
        // next check...
        nextCheck += 60000;
      }
    }
    else {
      // need to check if administrator
      if (!adminInquiry && nextCheck < System.currentTimeMillis()) {
        new InquiryTask(this).start();
        // next check...
        nextCheck += 10000;
      }
    }
  }
}
