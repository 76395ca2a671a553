package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for add button.
 *
 */
class NewZoneListener implements ActionListener {

	final ZoneManager manager;

	NewZoneListener(ZoneManager manager) {
		this.manager = manager;
	}

	/**
	 * Opens the zone-name dialog; creating the zone is left to ZoneCreateListener.
	 */
	public void actionPerformed(ActionEvent e) {
		// open dialog...
		ZoneNameDialog dialog = new ZoneNameDialog(manager, Messages.get("title.NewZone[i18n]: New Zone"));
		// The listener has to be added before setVisible, because a modal dialog would block until
		// it is closed.
		dialog.addListener(new ZoneCreateListener(this, dialog));
		dialog.setVisible(true);
	}

} // NewZoneListener
