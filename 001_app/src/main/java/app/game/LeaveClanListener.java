/*
 * Button handler that asks the user to confirm leaving their clan. The dialog is parented to the
 * clan panel, and its answer goes to a ConfirmationListener that is given this handler, so nothing
 * here leaves the clan itself.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LeaveClanListener implements ActionListener {
	final AccountScreen clan;
    final ClanManagerPanel parent;

	LeaveClanListener(ClanManagerPanel clanManagerPanelWrapper2, AccountScreen clan) {
		this.parent = clanManagerPanelWrapper2;
		this.clan = clan;
	}

	public void actionPerformed(ActionEvent e) {
		ErrorDialog.showConfirm(
				parent,
				Messages.get("title.DisjoinClanConfirm[i18n]: Leave your Clan?"),
				Messages
						.get("text.DisjoinClanConfirm[i18n]: Do you really want to leave your current clan?"),
				new ConfirmationListener(this));
	}
}
