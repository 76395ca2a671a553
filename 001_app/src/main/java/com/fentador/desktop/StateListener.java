package com.fentador.desktop;

/**
 * This interface allows listening for changes of the game state, as well for
 * other application events (e.g. minimize desktop).
 *
 */
public interface StateListener
{
    /**
     * This method is called when the screen has changed to the given state.
     */
    void onStateChanged(GameState state);

    /**
     * This method is called when the given state is shown again.
     */
    void onStateShown(GameState state);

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
