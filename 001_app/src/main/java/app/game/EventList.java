package app.game;

import java.util.ArrayList;

public class EventList extends ArrayList {
  /**
   * Returns the accounts of all non-null Results whose rank equals turn; returns an empty list
   * if none match.
   */
  public AccountKey findByTurn(final long turn) {
    final AccountKey value = new AccountKey();
    for (int i = 0; i < size(); i =  i + 1) {
      if (get(i) != null && ((Result) get(i)).getRank() == turn) {
          value.add(((Result) get(i)).getAccount());
        }
    }
    return value;
  }
}
