/*
 * Mouse listener that keeps a GameEntryPanel2's pressed and rollover flags in step with the
 * pointer, repainting after each change. On release it notifies every registered GameEntryListener
 * with SELECT for the panel's game.
 */
package app.game;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Reacts to any mouse event.
 */
class ButtonMouseListener4 implements MouseListener {

  final GameEntryPanel2 view;

  ButtonMouseListener4(GameEntryPanel2 view) {
    this.view = view;
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    view.pressed = false;
    view.repaint();

    // Selection fires on every release, even when the pointer has left the panel since the press,
    // because mouseClicked does nothing.
    for (int i = 0; i < view.listeners.size(); i++) {
      ((GameEntryListener) view.listeners.get(i)).fireEvent(view.game, SelectAction.SELECT);
    }
  }

  @Override
  public void mousePressed(MouseEvent e) {
    view.pressed = true;
    view.repaint();
  }

  @Override
  public void mouseExited(MouseEvent e) {
    view.rollover = false;
    view.repaint();
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    view.rollover = true;
    view.repaint();
  }

  @Override
  public void mouseClicked(MouseEvent e) {
  }

}
