package app.game;

/**
 * Holds a wrapped Marker2 and a Lock; the one-argument constructor supplies a new RandomDelay as
 * the lock.
 */
public class DelegatingStorage implements Marker2 {
   private Lock settings;
   private Marker2 delegate;

   public DelegatingStorage(Marker2 delegate) {
      this(delegate, new RandomDelay());
   }

   public DelegatingStorage(Marker2 delegate, Lock settings) {
      this.delegate = delegate;
      this.settings = settings;
   }
}
