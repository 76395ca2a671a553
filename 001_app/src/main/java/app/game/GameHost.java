package app.game;

import java.io.IOException;

/**
 * Every operation is keyed by the account's connection and the current state. remove calls delete, submit
 * calls the session's submitTurn, and reset calls reset.
 */
public class GameHost extends Handler3 {

  public GameHost(ItemStore session, ModelProvider step, EntryRecord game, Clock2 clock, Marker2 view) {
    super(session, step, game, clock, view);
  }

  @Override
  public ItemStore getSession() {
    // The cast holds as long as the base class returns the ItemStore given to the constructor.
    return (ItemStore)super.getSession();
  }

  public Object load() throws DataException, IOException {
    return getSession().read(getAccount().getModel(), getState());
  }

  public Object loadVersion(long version) throws DataException, IOException {
    return getSession().readAt(getAccount().getModel(), getState(), version);
  }

  public void store(Object state) throws DataException, IOException {
    getSession().write(getAccount().getModel(), getState(), state);
  }

  public void remove() throws DataException, IOException {
    getSession().delete(getAccount().getModel(), getState());
  }

  public void reset() throws DataException, IOException {
    getSession().reset(getAccount().getModel(), getState());
  }

  public void submit() throws DataException, IOException {
    getSession().submitTurn(getAccount().getModel(), getState());
  }

  // the forms GameLoop uses: the turn's commands are read at the turn, written as the player's
  // value, and submitTurn completes the turn
  public ItemStore getStore() { return getSession(); }

  public Object loadCommands(int turn) throws DataException, IOException { return loadVersion(turn); }

  public void submit(Object commands) throws DataException, IOException { store(commands); }

  public void next() throws DataException, IOException { submit(); }
}
