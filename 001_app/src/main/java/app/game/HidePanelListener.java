/*
 * Dialog result handler that hides the owner's dialog whatever was chosen, since the Choice value
 * is never read.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class HidePanelListener implements DialogResultListener {
	final ErrorDialogTask panel;
	HidePanelListener(ErrorDialogTask panel) {
		this.panel = panel;
	}
	
	public void onResult(Choice c) {
       panel.owner.dialog.setVisible(false);
    }
}
