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
      long lastUberCheck = App.getGame().getUberControl().createGame().submitRequest(Settings.getLastUberCheck());
      return new Object[] { lastUberCheck };
    } catch (Exception e) {
      return e;
    }
  }

  @Override
  public void onFinished() {
    Object result = waitForResult();
    // An Object[] marks success. Any other result is cast to Exception, so a null result fails
    // here.
    if (result instanceof Object[]) {
      long lastUberCheck = (Long)((Object[])result)[0];
      // The setter is called only when the value changed.
      if (owner.getCount() != lastUberCheck) {
        owner.setCount(lastUberCheck);
      }
    } else {
      Exception e = (Exception)result;
      AdminMenuItem.LOG.log(Level.WARNING, "Error checking.", e);
    }
  }
}
