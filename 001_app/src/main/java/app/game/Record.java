/*
 * Serializable base type that holds a count of active users with plain accessors; Handle extends
 * it.
 */
package app.game;

import java.io.Serializable;

public class Record implements Serializable {
  private int activeUsers;
  public int getActiveUsers() {
    return activeUsers;
  }
  public void setActiveUsers(final int activeUsers) {
    this.activeUsers = activeUsers;
  }
}
