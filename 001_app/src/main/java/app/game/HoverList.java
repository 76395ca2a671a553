/*
 * List drawn transparent, whose renderer and mouse listeners are all given this list and its
 * mouseOver index, which starts at -1.
 */
package app.game;

import javax.swing.JList;

public class HoverList extends JList {
   int mouseOver = -1;

   public HoverList() {
      setOpaque(false);
      setCellRenderer(new HoverListCellRenderer(this));
      addMouseMotionListener(new ListHoverListener(this));
      addMouseListener(new MouseExitListener(this));
   }
}
