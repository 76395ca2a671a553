/*
 * Starts the applet on the event thread. It attaches the environment to the applet, runs the
 * shared initialization, installs a ViewSwitcher as content pane and opens the navigation screen.
 */
package com.fentador.desktop;

import app.game.NavigationScreen;
import app.game.AppEnvironment;
import app.game.BrowserException;

import java.util.logging.Level;

class AppStartupTask implements Runnable
{
    final Main applet;


    AppStartupTask(Main applet)
    {
        this.applet = applet;
    }

    
    public void run()
    {
        try
        {
            // A BrowserException is only logged, and startup carries on.
            AppEnvironment.attach(applet);
        }
        catch (BrowserException ex)
        {
            Main.logger.log(Level.SEVERE, "Error initializing application.", ex);
        }

        Main.initialize();

        ScreenManager screenManager = new ScreenManager();

        // The ViewSwitcher registers itself with the manager in its constructor, so it exists
        // before the first screen is set.
        ViewSwitcher root = new ViewSwitcher(screenManager);
        root.setSize(applet.getSize());
        applet.setContentPane(root);

        screenManager.setScreen(new NavigationScreen());
    }
}
