/*
 * Counts items added since the last stored check and updates the owner menu item with that count.
 * compute returns either a one-element array holding the count or the exception it caught, and
 * onFinished tells the two apart by type.
 */
package app.game;

import java.util.logging.Level;

class ProbeTask extends BackgroundTask {
  
  final AdminMenuItem owner;

  ProbeTask(AdminMenuItem owner) {
    this.owner = owner;
  }
  
  @Override
  public Object compute() {
    try {
      long newCount = App.getGame().getUberControl().createGame().countItems(Settings.getLastUberCheck());
      // Wrapping the count in an array lets onFinished distinguish a successful count from a
      // returned exception.
      return new Object[] { newCount };
    } catch (Exception e) {
      return e;
    }
  }

  @Override
  public void onFinished() {
    Object result = waitForResult();
    if (result instanceof Object[]) {
      long newCount = (Long)((Object[])result)[0];
      // The setter is called only when the count actually changes.
      if (owner.getCount() != newCount) {
        owner.setCount(newCount);
      }
    } else {
      // Any result that is not an array is the exception caught in compute; it is logged as a
      // warning.
      Exception e = (Exception)result;
      AdminMenuItem.LOG.log(Level.WARNING, "Error checking.", e);
    }
  }
}
