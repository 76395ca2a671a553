package app.game;

/**
 * Marker interface.
 */
public interface Tagged2 {
}
