/*
 * Asks the account page to open a fixed shop address each time the action fires; the event is
 * ignored.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* A listener that opens the shop page.
*/
class ShopLinkListener implements ActionListener {

	final AccountPage dialog;
	
	ShopLinkListener(AccountPage dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent ignore) {
		dialog.openUrl("http://www.cafepress.com/exampleshop");
	}
	
}
