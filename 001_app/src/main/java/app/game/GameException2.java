/*
 * Checked exception with no members of its own beyond the default constructor.
 */
package app.game;

public class GameException2 extends Exception {}
