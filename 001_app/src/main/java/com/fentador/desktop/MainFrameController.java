/*
 * Reacts to screen manager events for the main window. It retitles the window when a state is
 * shown again, iconifies it on minimize and ends the JVM with status 0 on exit; plain state
 * changes are ignored.
 */
package com.fentador.desktop;

import app.game.Messages;
import app.game.App;

import java.awt.Frame;

class MainFrameController implements StateListener
{
    final MainFrame mainFrame;


    MainFrameController(MainFrame mainFrame)
    {
        this.mainFrame = mainFrame;
    }


    public void onStateShown(GameState state)
    {
        this.mainFrame.setTitle( Messages.translate( App.getTitle() ) );
    }


    public void onStateChanged(GameState state)
    {
    }


    public void onMinimize()
    {
        this.mainFrame.setState( Frame.ICONIFIED );
    }


    public void onExit()
    {
        System.exit( 0 );
    }
}
