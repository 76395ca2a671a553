package app.game;

/**
 * A marker interface.
 */
public interface GameMarker {}
