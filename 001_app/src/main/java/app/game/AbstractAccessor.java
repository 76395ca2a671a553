/*
 * Forwards record, range, page and count queries to a RemoteService, always passing the session's
 * current model, and builds a command handler that fits the store's root object. createHandler
 * tests the root's runtime type and gives the chosen handler the session, the command and the two
 * extra constructor values. queryPage and countAll are the filtered variants called with a null
 * filter. Subclasses reach the store and session only through the protected getters.
 */
package app.game;

import java.io.IOException;

public abstract class AbstractAccessor {

   /**
    * The model is read from the session on each call, so the key follows whatever model the
    * session holds at that moment.
    */
   public Player2 getKey() {
      return session.getModel().getIdentifier();
   }

   public long getServerTime() throws IOException {
      return store.getServerTime();
   }

   public Handler3 createHandler(EntryRecord command) {
      // The instanceof checks run in this order, so a root that implements several of these types
      // gets the handler of the first match.
      Storable container = store.getRoot();
      if (container instanceof ExtendedHandler) {
        return new TurnAction((ExtendedHandler) container, session, command, keyRing, cmds);
      } else if (container instanceof ItemStore) {
         return new GameHost((ItemStore) container, session, command, keyRing, cmds);
      } else if (container instanceof RelationsSource) {
         return new RangeHandler((RelationsSource) container, session, command, keyRing, cmds);
      } else if (container instanceof ViewHandler) {
         return new PlainHandler((ViewHandler) container, session, command, keyRing, cmds);
      }
      // Reached when the root is none of the four types, so callers get null rather than an
      // exception.
      return null;
   }

   public EntryRecord fetchEntry(String key) throws IOException {
      return getStore().loadRecord(getSession().getModel(), key);
   }

   public Cursor2 queryRange(Player2 origin, BitFlags value, BitFlags mask, long offset, long count) throws IOException {
      return getStore().openRange(getSession().getModel(), origin, value, mask, offset, count);
   }

   public long countMatching(Player2 origin, BitFlags value, BitFlags mask) throws IOException {
      return getStore().computeSize(getSession().getModel(), origin, value, mask);
   }

   /**
    * Same as queryPageFiltered(null, pageIndex, pageSize); what a null filter selects is decided
    * by the store's openWindow.
    */
   public Cursor2 queryPage(long pageIndex, long pageSize) throws IOException {
      return queryPageFiltered(null, pageIndex, pageSize);
   }

   /**
    * Same as countFiltered(null), so its count matches the pages that queryPage opens.
    */
   public long countAll() throws IOException {
      return countFiltered(null);
   }

   public Cursor2 queryPageFiltered(Filter filter, long pageIndex, long pageSize) throws IOException {
      return getStore().openWindow(getSession().getModel(), filter, pageIndex, pageSize);
   }

   public long countFiltered(Filter filter) throws IOException {
      return getStore().measure(getSession().getModel(), filter);
   }

   public BitFlags findRecord(EntryRecord command, Player2 origin) throws IOException {
      return getStore().resolve(getSession().getModel(), command, origin);
   }

   /**
    * All four values are stored as given, with no null checks.
    */
   protected AbstractAccessor(RemoteService store, ModelProvider session, Clock2 keyRing, Marker2 cmds) {
      this.store = store;
      this.session = session;
      this.keyRing = keyRing;
      this.cmds = cmds;
   }

   private RemoteService store;
   private ModelProvider session;
   private Clock2 keyRing;
   private Marker2 cmds;

   protected RemoteService getStore() {
      return store;
   }

   protected ModelProvider getSession() {
      return session;
   }

}
