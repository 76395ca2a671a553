/*
 * Mouse motion listener that marks its ImageScrollBarUI as hovered and repaints the scroll bar.
 */
package com.fentador.desktop.view.look;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JScrollBar;

class ScrollBarMouseMotionListener extends MouseMotionAdapter {

  final JScrollBar scrollBar;
  final ImageScrollBarUI owner;
  
  ScrollBarMouseMotionListener(ImageScrollBarUI owner, JScrollBar scrollBar) {
    this.owner = owner;
    this.scrollBar = scrollBar;
  }
  
  @Override
  public void mouseMoved(MouseEvent e) {
    // The flag is set on every mouse move over the bar, and this listener never clears it.
    owner.hovered = true;
    this.scrollBar.repaint();
  }
}
