/*
 * Handles an action from the realm panel: admins get the controller's menu, and other users get an
 * information dialog asking them to email the developer about sponsoring a tournament.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactDeveloperListener implements ActionListener {
	final ControllerScreen2 controller;
	final RealmPanel3 panel;
	
	ContactDeveloperListener(RealmPanel3 panel, ControllerScreen2 controller) {
		this.panel = panel;
		this.controller = controller;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		if (panel.admin) {
			controller.showMenu();
		} else {
			// The text passed to Messages.get contains HTML line breaks, a mail link and a
			// numbered list of the details to send; the title and text are looked up separately.
			ErrorDialog.showMessage(panel, Messages.get("title.ContactDeveloper[i18n]: Contact Developer"), Messages.get("text.ContactDeveloperToSetupTourney[i18n]: Please <a href=\"mailto:contact@studio.example?subject=Age of Conquest: Sponsor Tournament\">email</a> the developer to inquire about sponsoring a tournament. Please include the following information:<br><br>1. Tournament name, description, website and start date.<br>2. Tournament icon (64x64 pixels) and image (240x90 pixels).<br>3. Map, Scenario and setup of the games (turn duration etc.).<br>4. Prize you are sponsoring: can be items, money or both.<br><br>Thanks ]:-)"));
		}
	}
}
