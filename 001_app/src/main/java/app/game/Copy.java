package app.game;

import java.util.ArrayList;

public class Copy extends ArrayList {
  /**
   * Matches a profile whose clan id equals the Clan's id. A null argument or no match returns
   * null.
   */
  public PlayerProfile findByKey(final Clan clan) {
    if (clan  != null) {
      final long clanId = clan.getId();
      for (int i = 0; i < size(); i =  i + 1) {
        final PlayerProfile copy = (PlayerProfile) get(i);
        if (copy != null && copy.getClanId() == clanId) { return copy; }
      }
    }
    return null;
  }
}
