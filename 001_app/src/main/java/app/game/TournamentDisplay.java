/*
 * The three ways a list of tournaments can be shown.
 */
package app.game;

public enum TournamentDisplay {
	PERSONAL, JOINABLE, COMPLETE;
}
