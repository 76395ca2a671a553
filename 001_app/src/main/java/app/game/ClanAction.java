package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the clan info panel.
 *
 * @see PointsLabel
 */
class ClanAction implements ActionListener {

    final PointsLabel owner;

    ClanAction(PointsLabel owner) {
        this.owner = owner;
    }

    @Override public void actionPerformed(ActionEvent e) {
        ClanInfoPanel panel = new ClanInfoPanel(owner, owner.clan);

        // pass on all listeners
        for (int i = 0; i < owner.listeners.size(); i++) {
            // Every entry in owner.listeners is cast to GameEventListener, so any other type throws.
            panel.addListener((GameEventListener) owner.listeners.get(i));
        }

        // show the clan info panel
        panel.setVisible(true);
    }

}
