package com.fentador.desktop;

import app.game.FullScreenUtil;
import app.game.Messages;
import app.game.App;
import app.game.Settings;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;

import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * This class implements the main application window.
 * <p/>
 * The actual content pane holds an instance of the class
 * <code>ViewSwitcher</code> in order to display the current state of the
 * game.
 *
 */
public class MainFrame extends JFrame
{
  MainFrame( ScreenManager screenManager )
  {
    super( Messages.translate( App.getTitle() ) );


    // Set the window icon.
    Image icon = (Image)UIManager.get( "Window.icon" );

    if ( icon != null )
    {
        setIconImage( icon );
    }


    addComponentListener(new FrameResizeListener(this));

    // Set the default cursor.
    Cursor defaultCursor = (Cursor)UIManager.get( "Cursor.default" );

    if ( defaultCursor != null )
    {
      setCursor( defaultCursor );
    }

    // Closing is handled by WindowCloseAdapter instead of disposing the frame.
    setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
    addWindowListener( new WindowCloseAdapter(this, screenManager ) );

    setBackground( Color.BLACK );

    // Go full screen and set screen resolution.
    FullScreenUtil.setFullScreen( this, Settings.isFullScreenMode(), Settings.getResolution() );

    // Saved window bounds apply only in windowed mode.
    if ( !Settings.isFullScreenMode() )
    {
      FullScreenUtil.setWindowBounds( this, Settings.getWindowPosition(), Settings.getWindowSize() );
    }

    // Create view switcher and set content pane.
    ViewSwitcher root = new ViewSwitcher( screenManager );
    // The root takes the frame size as set by full screen or saved bounds.
    root.setSize( getSize() );
    setContentPane( root );


    // Lastly, register main frame controller for state changes.
    screenManager.addListener( new MainFrameController( this ) );


    // Activate main frame.
    setVisible( true );
    // Validate after showing so the layout uses the realized size.
    validate();
  }
}
