/*
 * Stores the decorated main window's size and position in Settings, saving them on every resize or
 * move. App.windowSize serves as the minimum size. Undecorated frames are skipped entirely.
 */
package com.fentador.desktop;

import app.game.App;
import app.game.Settings;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FrameResizeListener extends ComponentAdapter
{
  final MainFrame mainFrame;


  FrameResizeListener(MainFrame mainFrame)
  {
      super();
      this.mainFrame = mainFrame;
  }


  @Override
  public void componentResized( ComponentEvent e )
  {
    if ( !mainFrame.isUndecorated() )
    {
      int minWidth = App.windowSize.width;
      int minHeight = App.windowSize.height;

      int recordedWidth = mainFrame.getWidth();
      int recordedHeight = mainFrame .getHeight();

      // Each dimension is clamped on its own; e.g. a 700x900 frame against a 1024x768 minimum
      // becomes 1024x900.
      if ( recordedWidth < minWidth )
      {
        recordedWidth = minWidth;
      }

      if ( recordedHeight < minHeight )
      {
        recordedHeight = minHeight;
      }

      Dimension size = new Dimension( recordedWidth, recordedHeight );
      // When the clamp changed the size, setSize fires another resize event, which then passes the
      // clamp unchanged.
      mainFrame.setSize( size );

      // Settings are saved on every event, so dragging the window writes them repeatedly.
      Settings.setWindowSize( size );
      Settings.save();
    }
  }


  @Override
  public void componentMoved( ComponentEvent e )
  {
    if ( !mainFrame.isUndecorated() )
    {
      int xPos = mainFrame.getX();
      int yPos = mainFrame.getY();
      Settings.setWindowPosition( new Point( xPos, yPos ) );
      Settings.save();
    }
  }
}
