/*
 * A checked exception type with no members of its own.
 */
package app.game;

public class GameException8 extends Exception {}
