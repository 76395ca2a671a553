/*
 * Four turn states: playing, ready, advanced and eliminated.
 */
package app.game;

enum TurnPhase
{
    PLAYING,

    READY,

    ADVANCED,

    ELIMINATED,
}
