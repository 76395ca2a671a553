/*
 * Hides the panel reached through the worker's dialog on any dialog result, whatever choice is
 * reported.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class PanelHideListener implements DialogResultListener {
	
	final AccountRetrievalWorker panel;
	
	PanelHideListener(AccountRetrievalWorker panel) {
		this.panel = panel;
	}
	
	public void onResult(Choice choice) {
		panel.dialog.panel.setVisible(false);
	}		
}
