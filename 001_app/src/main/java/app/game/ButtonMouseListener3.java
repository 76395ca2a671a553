/*
 * Tracks mouse press and hover on a MailRowPanel by setting its pressed and rollover flags, then
 * repainting so the panel redraws in its new state. Clicks change nothing because press and
 * release already cover them.
 */
package app.game;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class ButtonMouseListener3 implements MouseListener {
  
  final MailRowPanel button;
  
  ButtonMouseListener3(MailRowPanel button) {
    this.button = button;
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    button.pressed = false;
    button.repaint();
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    // does nothing
  }

  @Override
  public void mousePressed(MouseEvent e) {
    button.pressed = true;
    button.repaint();
  }

  @Override
  public void mouseExited(MouseEvent e) {
    button.rollover = false;
    button.repaint();
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    button.rollover = true;
    button.repaint();
  }
}
