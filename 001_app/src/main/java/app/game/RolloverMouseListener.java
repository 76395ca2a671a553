/*
 * Sets the StarRater's rollover from mouse motion while the rater is enabled and not done.
 */
package app.game;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RolloverMouseListener extends MouseMotionAdapter {

    final StarRater mapPanel;

    RolloverMouseListener(StarRater mapPanel) {
        this.mapPanel = mapPanel;
    }

    @Override
    public void mouseMoved(MouseEvent event) {

        if (mapPanel.isEnabled() && !(mapPanel.done)) {
            // The result is one-based. With 16-pixel-wide images, x from 0 to 15 gives 1 and x of
            // 16 gives 2.
            mapPanel.rollover = 1 + event.getX() / StarRater.emptyImage.getWidth(null);
            mapPanel.repaint();
        }

    }

}
