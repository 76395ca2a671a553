/*
 * Serializable list whose default instance holds an Announcement, an EconomyAdjustment and a
 * PlagueEffect, in that order.
 */
package app.game;

import java.io.Serializable;
import java.util.ArrayList;

public class TriggerList extends ArrayList implements Serializable {
   public static TriggerList createDefault() {
      TriggerList result = new TriggerList();
      result.add(new Announcement());
      result.add(new EconomyAdjustment());
      result.add(new PlagueEffect());
      return result;
   }
}
