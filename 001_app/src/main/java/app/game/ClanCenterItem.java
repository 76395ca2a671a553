/*
 * A status bar counter that starts hidden, opens a ClanCenterPanel as its view, and uses tick to
 * start a TurnClockUpdater whenever the nextCheck time has passed.
 */
package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
* A status bar item that indicates clan center activity.
*/
public class ClanCenterItem extends CountPanel {

   static Logger logger = Logger.getLogger("com.fentador.desktop");

   private final static Icon clanIcon = new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/status_icon_clan.png"));

   private long nextCheck;

   public ClanCenterItem() {
      super(clanIcon, Messages.getString("label.ClanCenter[i18n]: Clan Center"), -1L); // Clan Center
      // Starting at the current time makes the first tick after construction start a check.
      this.nextCheck = System.currentTimeMillis();
      this.setVisible(false);
   }

   @Override
   protected void openView() {
      new ClanCenterPanel(this).setVisible(true);
   }

   @Override
   protected void tick() {
      if (nextCheck < System.currentTimeMillis()) {
         new TurnClockUpdater(this).start();
         // A fixed minute is added instead of resetting from now, so after a long gap several
         // ticks in a row each start an updater until nextCheck catches up.
         nextCheck += 1 * 60 * 1000; // every minute
      }
   }

}
