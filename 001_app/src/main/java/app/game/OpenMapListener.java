/*
 * Action handler that, each time it fires, opens a new visible map overview window built from the
 * frame's map, an image made from its map file, and its world.
 */
package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenMapListener implements ActionListener {
    final MainFrame frame;

    OpenMapListener(MainFrame frame) {
      this.frame = frame;
    }

    public void actionPerformed(ActionEvent evt) {
      // open
      new MapOverviewFrame(frame, frame.map, 
          ImageFactory.createImage2(frame.mapFile.getMapImage()), frame.world).setVisible(true);
    }
  }
