/*
 * Component listener that asks its owner to lay out its panels again whenever the watched
 * component is resized or shown; moves and hiding are ignored.
 */
package app.game;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class RefreshOnVisibleListener implements ComponentListener {
   final GamePanel2 owner;

   RefreshOnVisibleListener(GamePanel2 owner) {
      this.owner = owner;
   }

   public void componentHidden(ComponentEvent e) {
   }

   public void componentMoved(ComponentEvent e) {
   }

   public void componentResized(ComponentEvent e) {
      owner.layoutPanels();
   }

   public void componentShown(ComponentEvent e) {
      owner.layoutPanels();
   }
}
