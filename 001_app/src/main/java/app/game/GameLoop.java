package app.game;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Main session service that orchestrates local turn processing.
 */
@SuppressWarnings("unchecked")
public class GameLoop implements Runnable {

  /* Logger */
  private static Logger logger = Logger.getLogger("com.fentador.core");
  
  /* Listeners */
  private List listeners = new ArrayList();

  /* State & turn */
  private GameState state = null;
  private SortedOrderList pending = new SortedOrderList();

  /* Support */
  private GameHost host;
  private ActionHistory session;
  private CommandList queue;
  private Effect pendingCommand;
  private int sequence;
  private long timeOffset;

  /* Thread */
  private Thread thread;
  
  /**
   * Constructs a handler for the game.
   * @param host - the host.
   */
  public GameLoop(GameHost host) {
    this.host = host;
  }

  /**
   * Returns the game world state.
   * @return the world.
   */
  public GameSession getWorld() {
    return host.createSnapshot();
  }
  
  /**
   * Returns the current server/play time.
   * @return the time.
   */
  public long getTime() {
    // The timeOffset field holds an offset from local time, so adding it gives play time on the
    // server's clock; before setup() runs the offset is zero and this is plain local time.
    return System.currentTimeMillis() + timeOffset;
  }
  
  /**
   * Returns the current settings.
   * @return the entry.
   */
  public EntryRecord getSettings() {
    return host.getState();
  }
  
  /**
   * Handles the set up state.
   * @throws DataException on error.
   * @throws IOException on error.
   */
  public void setup() throws DataException, IOException {
    if (state != GameState.SETUP) {
      throw new IllegalStateException("Must be called during State.SETUP.");
    }
    
    // load world state
    GameState2 game =  (GameState2) host.load();
    session = new ActionHistory(game);

    // load commands
    queue = (CommandList) host.loadCommands(game.getTurn());
    // Sequence numbers for new orders restart at 1 each turn; undo() steps the counter back by
    // one.
    sequence = 1;
    
    // set up timer
    timeOffset = host.getTimestamp() + 10000L - System.currentTimeMillis();
  }
  
  /**
   * Submits the commands made.
   * @throws DataException on error.
   * @throws IOException on error.
   */
  public void submit() throws DataException, IOException {
    // Throws a NullPointerException rather than IllegalStateException if advance() was never
    // called, since state starts as null.
    if (!state.isDone()) {
      throw new IllegalStateException("Must be called during state.isDone().");
    }
    
    // submit commands
    host.submit(getCommands());
  }
  
  /**
   * Handles the next state.
   * @throws DataException on error.
   * @throws IOException on error.
   */
  public void next() throws DataException, IOException {
    if (state != GameState.NEXT) {
      throw new IllegalStateException("Must be called during State.NEXT.");
    }
    
    // complete turn
    host.next();
  }

  /**
   * Refreshes the game.
   * @return whether the settings changed.
   */
  public boolean refresh() {
    // get status
    int i = SettingsCodec.readLeadingInt(host.getState());
    
    // update
    try {
      host.refreshState();
    } catch (Exception e) {
      logger.log(Level.WARNING, "Error refreshing game.", e);
    }

    // check result
    return i != SettingsCodec.readLeadingInt(host.getState());
  }

  /**
   * Returns the current state of the processing.
   * @return the state.
   */
  public GameState getState() {
    return state;
  }

  /**
   * Called when something has finished. This then advances to the next state.
   */ 
  public void advance() {
    // States run null, INIT, SETUP, EVENT, then GOAL or STAT; STAT leads to INPUT or DEAD, done
    // states go to EXIT, NEXT or WAIT, and NEXT and WAIT loop back to SETUP.
    GameState next = state;

    // determine new state
    if (next == null) {
      next = GameState.INIT;
    } else if (next == GameState.INIT) {
      next = GameState.SETUP;
    } else if (next == GameState.SETUP) {
      // start 
      next = GameState.EVENT;
    } else if (next == GameState.EVENT) {
      // end commands
      boolean ready = true;
      
      // apply pending command
      if (pendingCommand != null) {
        // apply & notify listener
        Effect cmd = this.pendingCommand;
        // The field is cleared before the command is applied, so a listener that calls advance()
        // again will not apply it twice.
        this.pendingCommand = null;
        session.applyVisitor(cmd);
        for (int i = 0; i < listeners.size(); i++) {
          ((ActionHandler) listeners.get(i)).onStatusChanged(cmd, true);
        }

        // continue anyway?
        ready = (cmd instanceof UpkeepCalculator) || (cmd instanceof TextEntry) ||(cmd instanceof BattleCommand)|| (cmd instanceof SiegeCommand);            
      }

      if (ready) {
        // get current local state
        GameState2 game = getTurn();
        Player player = getPlayer();
  
        // add sorted + save error commands 
        CommandList record = new CommandList();
        Effect pending = null;
        // Drains queued commands in order until one needs a player prompt; everything passed over
        // is collected in record and applied as a batch.
        while (pending == null && queue != null && queue.size() > 0) {
          // remove first
          Effect cmd = (Effect) queue.remove(0);
          
          if (cmd instanceof CombatAction) {
            CombatAction combat = (CombatAction) cmd;
            Nation source = combat.getSourceNation(game);
            Nation target = combat.getTargetNation(game);
            Diplomacy diplomacy = player.getDiplomacy();
            
            // local?
            boolean local = source.getOwner() == player || target.getOwner() == player || (diplomacy != null &&  source.getOwner() != target.getOwner()
                &&
                   (diplomacy.getRelation(source.getOwner()) == DiplomaticStance.ALLIANCE ||
                    diplomacy.getRelation(target.getOwner()) == DiplomaticStance.ALLIANCE ||
                    diplomacy.getRelation(source.getOwner()) == DiplomaticStance.VASSAL_SLAVE ||
                    diplomacy.getRelation(target.getOwner()) == DiplomaticStance.VASSAL_SLAVE));
                
            if (local) {
              // local combat command
              pending = cmd;
            } else {
              // add to commands
              record.add(cmd);
            }
          } else if (cmd instanceof  MergeArmyAction) {
            // merge - always prompt
            pending = cmd;
          } else if (cmd instanceof UpkeepCalculator) {
            // prompt if alive
            if (player.isAlive()) {
              pending = cmd;
            } else {
              record.add(cmd);
            }
          } else if (cmd instanceof TextEntry || cmd instanceof BattleCommand || cmd instanceof SiegeCommand) {
            // pending text entry
            pending = cmd;
          } else {
            //error
            record.add(cmd);
          }
        }
      
        // report errors
        if (record.size() > 0) {
          // apply "error" commands
          for (int i = 0; i < record.size(); i++) {
            session.applyVisitor((Effect) record.get(i));
          }
          
          // notify listeners
          for (int i = 0; i < listeners.size(); i++) {
            ((ActionHandler) listeners.get(i)).onError(record);
          }
        }
          
        // now handle the next command
        if (pending != null) {
          // check if relevant command or error
          Effect cmd = pending;
          // Every type that can be chosen as pending above is in this list, so relevant is always
          // false here and the command always waits for an answer.
          boolean relevant = !(cmd instanceof CombatAction || cmd instanceof  MergeArmyAction ||
              cmd instanceof UpkeepCalculator || cmd instanceof TextEntry || cmd instanceof BattleCommand || cmd instanceof SiegeCommand);
            
          if (relevant) {
            // can continue
            session.applyVisitor(cmd);

            // notify relevent listeners
            for (int i = 0; i < listeners.size(); i++) {
              ((ActionHandler) listeners.get(i)).onStatusChanged(cmd, true);
            }
          } else {
            // prompt - apply when player answers
            pendingCommand = cmd;

            // notify relevent listeners
            for (int i = 0; i < listeners.size(); i++) {
              ((ActionHandler) listeners.get(i)).onStatusChanged(cmd, false);
            }
          }
        } else {
          // check victory or goal met
          if (getTurn().getGoal().isMet()) {
            next = GameState.GOAL;
          } else {
            next = GameState.STAT;
          }
        }
      }
    } else if (next == GameState.GOAL) {
      // end game now
      next = GameState.EXIT;
    } else if (next == GameState.STAT) {
      // normal
      if (getPlayer().isAlive()) {
        // can play?
        next = GameState.INPUT;
      } else {
        // hmm, lost game
        next = GameState.DEAD;
      }
      
      // select
      pending.clear();
      Player p = getPlayer();
      // One turn back, so notices raised during the last turn's processing stay visible.
      int turn = getTurn().getTurn() - 1;
      SortedOrderList notices = getPlayer().getNoticeList();
      for (int i = 0; i < notices.size(); i++) {
        PendingOrder notice = (PendingOrder) notices.get(i);
        
        // correct player and time?
        if (notice.getLevel() >= turn && notice.getOwner() == p) {
          pending.add(notice);
        }
      }
    } else if (next.isDone()) {
      // is the game over now?
      if (getTurn().getGoal().isMet()) {
        // all done
        next = GameState.EXIT;
      } else {
        // state and continue?
        if (getTurn().getSetup().getNextTurn() == null) {
          // local submission - do checks on next state
          next = GameState.NEXT;
        } else {
          // wait
          next = GameState.WAIT;
        }
      }
    } else if (next == GameState.NEXT) {
      // next
      next = GameState.SETUP;
    } else if (next == GameState.WAIT) {
      // wait and repeat
      next = GameState.SETUP;
    }

    // new state?
    if (next != state) {
      state = next;
      for (int i = 0; i < listeners.size(); i++) {
        ((ActionHandler) listeners.get(i)).onMessage(next);
      }
    }
  }
  
  /**
   * Returns the current player.
   * @return the player.
   */
  public Player2 getPlayerId() {
    return host.getPlayer();
  }

  /**
   * Returns the current turn.
   * @return the turn.
   */
  public GameState2 getTurn() {
    // Null until setup() has created the session, so getPlayer() and the submit methods need setup
    // first.
    return session != null ? session.getWorld() : null;
  }
  
  /**
   * Returns the current player to handler.
   * @return the player.
   */
  public Player getPlayer() {
    return getTurn().getEntityList().findByPlayer(getPlayerId());
  }
  
  /**
   * Removes a pending order from the current list if any.
   * @param pending - the order to remove.
   */
  public void removePending(PendingOrder pending) {
    this.pending.remove(pending);
  }
  
  /**
   * Checks whether the current state if awaiting user input.
   * @return whether waiting for user input.
   */ 
  public boolean hasInput() {
    if (state == GameState.INPUT) {
      // Input is only awaited while in INPUT and at least one notice is pending.
      return pending.size() > 0;
    } else {
      return false;
    }
  }
  
  /**
   * Submits a tax policy.
   * @param taxation - the taxation rate.
   * @param economy - the economy policy.
   * @param military - the military policy.
   * @return whether the order could be submitted.
   */
  public boolean submitTaxPolicy(int taxation, int economy, int military) {
    // Each submit method takes the next sequence number and then increments it, so orders in one
    // turn get 1, 2, 3 and so on.
    return send(TaxPolicyAction.create(getTurn(),
                                              getPlayer(), sequence++, taxation, economy, military));
  }

  /**
   * Submits a transfer order.
   * @param source - the source nation.
   * @param target - the target nation.
   * @param troops - the number of troops to move.
   * @param ruler - whether the ruler moves along.
   * @return whether the order could be submitted.
   */
  public boolean submitTransfer(Nation source, Nation target, int troops, boolean ruler) {
    return send(TransferFactory.create(getTurn(), 
        getPlayer(), sequence++, source, target, ruler, troops));
  }
  
  /**
   * Submits a building for the current use player.
   * @param province - the province to build for.
   * @param building - the building to build.
   * @return whether the order could be submitted.
   */
  public boolean submitBuild(Nation province, BuildingKind building) {
    return send(BuildingCommand.create(getTurn(), getPlayer(), sequence++, province, building));
  }

  /**
   * Submits a recruitment for the current use player.
   * @param province - the province to recruit for.
   * @param count - the number of units to recruit.
   * @return whether the order could be submitted.
   */
  public boolean submitRecruit(Nation province, int count) {
    return send(RecruitFactory.create(getTurn(), getPlayer(), sequence++, province, count));
  }
  
  /**
   * Submits payment for the current use player.
   * @param province - the province to pay for.
   * @param amount - the amount to pay.
   * @return whether the order could be submitted.
   */
  public boolean submitGather(Nation province, long amount) {
    return send(AttackOrder.create(getTurn(), getPlayer(), sequence++, province, amount));
  }
  
  /**
   * Submits a dismiss order for the current use player.
   * @param province - the province to dismiss for.
   * @param count - the number of units to dismiss.
   * @return whether the order could be submitted.
   */
  public boolean submitDismiss(Nation province, int count) {
    return send(MoveArmyAction.create(getTurn(), getPlayer(), sequence++, province,
        count));
  }

  /**
   * Submits a diplomatic request for the current player.
   * @param target - the target player.
   * @param type - the request type.
   * @return whether the order could be submitted.
   */
  public boolean submitRequest(Player target, RequestType type) {
    return send(DiplomacyAction.create(getTurn(), getPlayer(), sequence++, 
        target, type));
  }
  
  /**
   * Submits an end relation order for the current player.
   * @param target - the target player.
   * @return whether the order could be submitted.
   */
  public boolean submitCancelRelation(Player target) {
    return send(CancelRelationAction.create(getTurn(), getPlayer(), sequence++, target));
  }
  
  /**
   * Submits a reply to a diplomatic message for the current player.
   * @param target - the message.
   * @param request - the reply.
   * @return whether the order could be submitted.
   */
  public boolean submitReply(DiplomaticMessage target, boolean request) {
    return send(InquiryCommand.create(getTurn(), getPlayer(), sequence++, target, request));
  }
  
  /**
   * Submits a message for the current use player.
   * @param target - the player to send the message to.
   * @param text - the message text.
   * @return whether the order could be submitted.
   */
  public boolean submitMessage(Player target, String text) {
    return send(NameFactory.create(getTurn(), getPlayer(), sequence++, target, text));
  }

  /**
   * Submits a gold order for the current use player.
   * @param target - the target player.
   * @param amount - the amount of gold.
   * @return whether the order could be submitted.
   */
  public boolean submitGold(Player target, long amount) {
    return send(GoldFactory.create(getTurn(), getPlayer(), sequence++, target, amount));
  }
  
  /**
   * Submits an espionage order for the current use player.
   * @param target - the target player.
   * @param type - the espionage type.
   * @return whether the order could be submitted.
   */
  public boolean submitEspionage(Player target, EspionageType type) {
    return send(EspionageAction.create(getTurn(), getPlayer(), sequence++, target, type));
  }
  
  /**
   * Submits a sabotage order for the current use player.
   * @param target - the target player.
   * @param type - the sabotage type.
   * @return whether the order could be submitted.
   */
  public boolean submitSabotage(Player target, SabotageType type) {
    return send(SabotageAction.create(getTurn(), getPlayer(), sequence++, target, type));
  }

  /**
   * Submits a province order for the current use player.
   * @param target - the target province.
   * @return whether the order could be submitted.
   */
  public boolean submitPurchase(Nation target) {
    return send(ProvinceAction.create(getTurn(), getPlayer(), sequence++, target));
  }

  /**
   * Adds the given action to the action history.
   * @param action - the action to add.
   * @return whether the order was accepted.
   */
  private boolean send(EntityAction2 action) {
    session.addAction(action);
    
    // notify listeners
    for (int i = 0; i < listeners.size(); i++) {
      ((ActionHandler) listeners.get(i)).onAction(action);
    }
    
    // The order is recorded without any check, so the result is always true.
    return true;
  }

  /**
   * Returns the list of actions made.
   * @return the list of actions made.
   */
  public ItemList getCommands() {
    return session.getActions();
  }

  public ItemList getActions() { return getCommands(); }
  
  /**
   * Return the list of actions of a specific type.
   * @param type - the type of action to get.
   * @return the list of commands.
   */
  public ItemList getCommand(Class type) {
    return session.getActionsOfType(type);
  }
  
  /**
   * Removes the last action from the action list.
   */
  public void undo() {
    // Steps the sequence back so the next order reuses the number of the undone one.
    if (sequence > 1) {
      sequence--;
    }
    session.undoLastAction();
    
    // notify listeners
    for (int i = 0; i < listeners.size(); i++) {
      ((ActionHandler) listeners.get(i)).onRefresh();
    }
  }
  
  /**
   * Returns whether this is a local game
   * @return whether a local game.
   */
  public boolean isLocal() {
    return host.getStore() instanceof SessionStore;
  }

  /**
   * Saves the current session.
   * @throws IOException on error.
   */
  public void save() throws IOException {
    ((SessionStore) host.getStore()).save(host.getState());
  }
  
  /**
   * Returns whether the game is hosted.
   * @return whether hosted.
   */
  public boolean isHosted() {
    return host instanceof SessionHost;
  }
  
  /* Runnable */
  
  public void run() {
    int error = -1;
    
    // loop
    Thread thread = Thread.currentThread();
    this.thread = thread;
    // The loop runs while this.thread is the running thread, so setting that field to another
    // value ends it within about a second.
    while (this.thread == thread) {
      // submit automatically before the clock runs out?
      if (!isHosted() && state == GameState.INPUT) {
        // check last submit
        Clock clock = this.getTurn().getSetup().getNextTurn();
        if (clock != null) {
          // get time
          long time = clock.getTime() - this.getTime();
          int turn = getTurn().getTurn();
          
          // submit?
          if (time < 5000 && error != turn) {
            try {
              // submit
              host.submit(getCommands());
              // Set only after a successful submit, so a failed submit is tried again on the next
              // pass.
              error = turn;
            } catch (Exception e) {
              logger.log(Level.WARNING, "Error during submit.", e);
            }
          }
        }
      }
      
      // sleep
      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        // An interrupt is logged and the loop carries on; it does not stop the thread.
        logger.log(Level.WARNING, "Error during sleep.", e);
      }
    }
  }
  
  public void addListener(ActionHandler handler) {
    listeners.add(handler);
  }
  
  public void removeListener(ActionHandler handler) {
    listeners.remove(handler);
  }
  
  public boolean hasListener(ActionHandler handler) {
    return listeners.contains(handler);
  }
}
