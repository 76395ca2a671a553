package app.game;

/**
 * Marker interface; adds nothing beyond Provider.
 */
public interface TurnSource extends Provider {
}
