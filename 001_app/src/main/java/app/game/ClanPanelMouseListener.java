/*
 * Makes a clan panel behave like a button. Pressing and hovering set the panel's pressed and
 * rollover flags and repaint it, and each release clears pressed and reports the panel's clan to
 * every registered ClanListener.
 */
package app.game;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class ClanPanelMouseListener implements MouseListener {
  final ClanPanel panel;
  
  ClanPanelMouseListener(ClanPanel panel) {
    this.panel = panel;
  }
  
  public void mouseClicked(MouseEvent e) {}
  
  public void mousePressed(MouseEvent e) {
    this.panel.pressed = true;
    this.panel.repaint();
  }
  
  public void mouseReleased(MouseEvent e) {
    this.panel.pressed = false;
    this.panel.repaint();
    // Swing sends the release to the component that was pressed, so a press dragged off the panel
    // still reports the clan.
    for (int i = 0; i < this.panel.listeners.size(); i++) {
      ((ClanListener)this.panel.listeners.get(i)).onClanSelected(this.panel.clan);
    }
  }
  
  public void mouseEntered(MouseEvent e) {
    this.panel.rollover = true;
    this.panel.repaint();
  }
  
  public void mouseExited(MouseEvent e) {
    this.panel.rollover = false;
    this.panel.repaint();
  }
}
