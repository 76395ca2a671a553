/*
 * Declares two plain constants, SELECT and DELETE, without fields or methods.
 */
package app.game;

public enum TournamentEvent {
	SELECT, DELETE;
}
