/*
 * Tracks press and hover state for a MailListCell. Each mouse press, release, enter or exit sets
 * or clears a flag on the cell and then repaints it, so the cell draws its new state at once.
 * Clicks are ignored.
 */
package app.game;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class ButtonMouseListener2 implements MouseListener {
  final MailListCell button;

  ButtonMouseListener2(MailListCell button) {
    this.button = button;
  }

  public void mouseClicked(MouseEvent e) {
  }

  public void mousePressed(MouseEvent e) {
    button.pressed = true;
    button.repaint();
  }

  public void mouseReleased(MouseEvent e) {
    button.pressed = false;
    button.repaint();
  }

  public void mouseEntered(MouseEvent e) {
    button.rollover = true;
    button.repaint();
  }

  public void mouseExited(MouseEvent e) {
    button.rollover = false;
    button.repaint();
  }
}
