/*
 * Runnable that commits the map panel's pending scroll offsets, moves every MapSprite child to
 * match, and repaints the panel.
 */
package app.game;

import java.awt.Component;

class RepaintTask3
    implements Runnable
{

    final MapPanel2 panel;

    RepaintTask3(MapPanel2 panel)
    {
        super();
        this.panel = panel;
    }

    public void run()
    {
        // sprites only need repositioning when the scroll offset changed
        if(!(panel.scrollX == panel.newScrollX && panel.scrollY == panel.newScrollY))
        {
            // Stored before the sprite loop so sprites reading the offsets see the new values.
            panel.scrollX = panel.newScrollX;
            panel.scrollY = panel.newScrollY;
            Component components[] = panel.getComponents();
            for(int i = 0; i < components.length; i++)
            {
                Component component = components[i];
                if(component instanceof MapSprite)
                    ((MapSprite)component).updateLocation();
            }
        }
        // Repaint happens even when the offsets did not change.
        panel.repaint();
    }
}
