/*
 * Untyped list of Score entries. findEntry and its alias scoreOf return the first Score whose
 * target equals the argument. Null entries are skipped, and no match gives null.
 */
package app.game;

import java.util.ArrayList;

public class Scores extends ArrayList {
  public Score findEntry(final Player2 targetEntityId) {
    for (int i = 0; i < size(); i =  i + 1) {
      if (get(i) != null && ((Score) get(i)).getTarget().equals(targetEntityId)) { return (Score) get(i); }
    }
    return null;
  }

  public Score scoreOf(Player2 target) { return findEntry(target); }
}
