/*
 * Marker interface that adds no members to Storable.
 */
package app.game;

public interface ExtendedHandler extends Storable {
    // empty
}
