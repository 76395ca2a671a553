/*
 * When clicked, plays a click sound if audio is enabled, asks the dialog to perform a purchase,
 * then hides the dialog.
 */
package app.game;

import com.fentador.desktop.view.look.ButtonClickSound;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* A listener that triggers the purchase action.
*/
class PurchaseListener implements ActionListener {
	
	final ActionDialog panel;
	
	PurchaseListener(ActionDialog panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent ignore) {
		if (Settings.isPlayAudio()) {
			ButtonClickSound.play();
		}
		
      // The dialog is hidden only after performAction returns normally; if it throws, the dialog
      // stays visible.
      ActionDialog.performAction(panel, ActionType.PURCHASE);
      
		panel.setVisible(false);
	}

}
