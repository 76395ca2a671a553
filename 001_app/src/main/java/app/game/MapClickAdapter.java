/*
 * Mouse listener that scrolls the map to the player's ruler position on any click.
 */
package app.game;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MapClickAdapter extends MouseAdapter {
    final GamePanel2 panel;

    MapClickAdapter(GamePanel2 panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent mouseevent) {
        Player player = panel.director.getPlayer();
        // With no player, or a player with no ruler position, the click does nothing.
        if (player != null) {
            Nation province2 = player.getRulerPosition();
            if (province2 != null) {
                panel.mapPanel.scrollToProvince(province2);
            }
        }
    }
}
