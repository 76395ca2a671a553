package com.fentador.desktop;

/**
 * This interface allows listening for changes of the game state, as well for
 * other application events (e.g. minimize desktop).
 *
 */
public interface StateListener
{
    /**
     * This method is called when a state has been closed.
     */
    void onStateClosed(GameState state);

    /**
     * This method is called when a state has been opened.
     */
    void onStateOpened(GameState state);

    /**
     * Hide the application on the desktop.
     *
     */
    void onMinimize();

    /**
     * Close the application.
     *
     */
    void onExit();
}
