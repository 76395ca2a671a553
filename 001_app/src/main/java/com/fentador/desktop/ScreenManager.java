/*
 * Holds the single active GameState and broadcasts state events to registered StateListener
 * objects in registration order. A switch closes the old state, binds the new one to this manager
 * and opens it, and only then tells listeners. As a result, listeners always see a state that is
 * already open.
 */
package com.fentador.desktop;

import java.util.ArrayList;
import java.util.List;

public class ScreenManager {

    /** All listener to state changes. */
    private transient List listeners = new ArrayList<>();
    /** Currently active state. */
    private GameState currentScreen;

    public void setScreen(final GameState screen) {
        changeScreen(screen);
    }

    /**
     * Closing runs before the swap, while the old state is still current. With a null screen, the
     * old state is closed and currentScreen becomes null before setController throws.
     */
    void changeScreen(final GameState screen) {
        if (currentScreen != null) {
            currentScreen.onClose();
        }

        // change screen
        currentScreen = screen;
        currentScreen.setController(this);
        currentScreen.onOpen();

        // notify all state changes to listeners
        for (int i = 0; i < listeners.size(); i++) {
            ((StateListener) listeners.get(i)).onStateChanged(screen);
        }
    }

    /**
     * Passes currentScreen, which is null if no screen has been set yet.
     */
    void notifyScreenShown() {
        for (int i = 0; i < listeners.size(); i++) {
            ((StateListener) listeners.get(i)).onStateShown(currentScreen);
        }
    }

    void notifyMinimize() {
        for (int i = 0; i < listeners.size(); i++) {
            ((StateListener) listeners.get(i)).onMinimize();
        }
    }

    void notifyExit() {
        for (int i = 0; i < listeners.size(); i++) {
            ((StateListener) listeners.get(i)).onExit();
        }
    }

    public void addListener(StateListener l) {
        listeners.add(l);
    }

}
