package app.game;

/**
 * A storage whose games are served by a PlainHandler; no members of its own beyond Storable.
 */
public interface ViewHandler extends Storable {
}
