package app.game;

import java.io.IOException;

public abstract class AbstractAccessor {

   public Player2 getKey() {
      return session.getModel().getIdentifier();
   }

   public long getSize() throws IOException {
      return store.size();
   }

   /**
    * The first instanceof match wins, so the order decides the handler type when the storage
    * implements several interfaces; null means no match.
    */
   public Handler3 createHandler(Command command) {
      Storable container = store.getStorage();
      if (container instanceof ExtendedHandler) {
        return new TurnAction((ExtendedHandler) container, session, command, keyRing, cmds);
      } else if (container instanceof ItemStore) {
         return new GameHost((ItemStore) container, session, command, keyRing, cmds);
      } else if (container instanceof RelationsSource) {
         return new RangeHandler((RelationsSource) container, session, command, keyRing, cmds);
      } else if (container instanceof ViewHandler) {
         return new PlainHandler((ViewHandler) container, session, command, keyRing, cmds);
      }
      return null;
   }

   public Command fetchEntry(String key) throws IOException {
      return getStore().lookup(getSession().getModel(), key);
   }

   public Cursor2 queryRange(Player2 origin, BitFlags code, BitFlags mask, long from, long to) throws IOException {
      return getStore().select(getSession().getModel(), origin, code, mask, from, to);
   }

   public long countMatching(Player2 origin, BitFlags code, BitFlags mask) throws IOException {
      return getStore().count(getSession().getModel(), origin, code, mask);
   }

   /**
    * Unfiltered page query; passes a null filter to the store.
    */
   public Cursor2 queryPage(long pageIndex, long pageSize) throws IOException {
      return queryPageFiltered(null, pageIndex, pageSize);
   }

   /**
    * Counts with a null filter, matching queryPage.
    */
   public long countAll() throws IOException {
      return countFiltered(null);
   }

   public Cursor2 queryPageFiltered(Filter filter, long pageIndex, long pageSize) throws IOException {
      return getStore().selectPage(getSession().getModel(), filter, pageIndex, pageSize);
   }

   public long countFiltered(Filter filter) throws IOException {
      return getStore().count(getSession().getModel(), filter);
   }

   public BitFlags findRecord(Command command, Player2 origin) throws IOException {
      return getStore().find(getSession().getModel(), command, origin);
   }

   /**
    * keyRing and cmds are used only to build handlers in createHandler.
    */
   protected AbstractAccessor(DataSource2 store, ModelProvider session, Clock2 keyRing, Marker2 cmds) {
      this.store = store;
      this.session = session;
      this.keyRing = keyRing;
      this.cmds = cmds;
   }

   private DataSource2 store;
   private ModelProvider session;
   private Clock2 keyRing;
   private Marker2 cmds;

   protected DataSource2 getStore() {
      return store;
   }

   protected ModelProvider getSession() {
      return session;
   }

}
