/*
 * Runs the application's startup sequence: initializes the application environment, logging but
 * not rethrowing a BrowserException, then calls Main.setup. It then disposes the splash dialog,
 * builds a MainFrame around a new ScreenManager and opens a NavigationScreen as the first state. A
 * failed initialization does not stop the rest of the startup.
 */
package com.fentador.desktop;

import app.game.BrowserException;
import app.game.NavigationScreen;
import app.game.UndecoratedDialog;
import app.game.AppEnvironment;

import java.util.logging.Level;

class ApplicationStarter implements Runnable {

    final UndecoratedDialog splashFrame;

    ApplicationStarter(UndecoratedDialog splashFrame) {
        this.splashFrame = splashFrame;
    }

    public void run() {
        try {
            AppEnvironment.initialize();
        } catch (BrowserException u) {
            Main.logger.log(Level.SEVERE, "Error initializing application.", u);
        }

        Main.setup();

        // initialize manager
        final ScreenManager screenManager = new ScreenManager();

        // set main application frame
        splashFrame.dispose();
        new MainFrame(screenManager);

        // show start state
        screenManager.setScreen(new NavigationScreen());
    }

}
