package com.fentador.desktop;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the window tells the screen manager to exit, since the frame ignores the default
 * close.
 */
class WindowCloseAdapter extends WindowAdapter
{
    final ScreenManager screenManager;
    final MainFrame mainFrame;


    WindowCloseAdapter(MainFrame mainFrame, ScreenManager screenManager)
    {
        super();
        this.mainFrame = mainFrame;
        this.screenManager = screenManager;
    }


    @Override
    public void windowClosing( WindowEvent e )
    {
        this.screenManager.notifyExit();
    }
}
