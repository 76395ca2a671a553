/*
 * An interface with no members, which any class can implement without adding methods.
 */
package app.game;

public interface Marker {

}
