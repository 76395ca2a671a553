package app.game;

/**
 * Marker interface; adds nothing beyond Marker.
 */
public interface TurnSource extends Marker {
}
