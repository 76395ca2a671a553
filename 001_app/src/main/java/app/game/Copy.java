package app.game;

import java.util.ArrayList;

public class Copy extends ArrayList {
  /**
   * Matches a profile whose timestamp equals the Clan's id. A null argument or no match returns
   * null.
   */
  public PlayerProfile findByKey(final Clan checkTimestamp) {
    if (checkTimestamp  != null) {
      final long timestamp = checkTimestamp.getId();
      for (int i = 0; i < size(); i =  i + 1) {
        final PlayerProfile copy = (PlayerProfile) get(i);
        if (copy != null && copy.getTimestamp() == timestamp) { return copy; }
      }
    }
    return null;
  }
}
