/*
 * Stores a wrapped GameMarker with a Lock; the one-argument constructor supplies a new RandomDelay
 * as that Lock.
 */
package app.game;

public class DefaultingProvider implements GameMarker {

    private Lock fallback;
    private GameMarker delegate;

    public DefaultingProvider(GameMarker delegate) {
        this(delegate, new RandomDelay());
    }

    public DefaultingProvider(GameMarker delegate, Lock fallback) {
        this.delegate = delegate;
        this.fallback = fallback;
    }


}
