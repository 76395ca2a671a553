package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UpgradeCheckListener2 implements ActionListener {

	final MapEditorPanel owner;
	
	UpgradeCheckListener2(MapEditorPanel owner) {
		this.owner = owner;
	}
	
	/**
	 * Map utility requires login; otherwise the account window is shown first.
	 */
	public void actionPerformed(ActionEvent e) {
    	// check if we are logged in
    	ServerSession userControl = App.getGame().getUserControl();
    	if (!userControl.isLoggedIn()) {
    		// no, show the account window
    		MainWindow window = new MainWindow(this.owner);
    		// Refreshes after the account window toggles.
    		window.addListener(new RefreshOnToggle(this));
            window.setVisible(true);
    		
    	} else {
    		// yes, open map utility
    		this.owner.openMapUtility();
    	}
	}

}
