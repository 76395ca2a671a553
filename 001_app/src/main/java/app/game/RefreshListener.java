package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the map download from the zone screen; the management panel is kept but not used here.
 */
class RefreshListener implements ActionListener {

    final ZoneScreen panel;
    final MapManagementPanel owner;

    RefreshListener(MapManagementPanel managementPanel, ZoneScreen zoneScreen) {
        this.owner = managementPanel;
        this.panel = zoneScreen;
    }

    public void actionPerformed(ActionEvent actionevent) {
        panel.openMapDownload();
    }
}
