/*
 * Kind of application; multiplayer selects dashboard side panels in StatePanel.
 */
package app.game;

public enum GameMode
{
    STANDALONE,

    MULTIPLAYER
}
