package app.game;

/**
 * Marker interface.
 */
public interface Marker2 {
}
