/*
 * Declares no members beyond those inherited from Marker.
 */
package app.game;

public interface GameListener extends Marker {
}
