package app.game;

import java.awt.Component;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class ConfirmYesListener implements DialogResultListener {
	final Component parent;
	final long id;
	final Callback2 callback;
	ConfirmYesListener(Component c, long id, Callback2 callback) {
		super();
		parent = c;
		this.id = id;
		this.callback = callback;
	}
	
	/**
	 * Two steps: only YES opens the map download for the id, and the callback runs only if that dialog
	 * also answers true.
	 */
	public void onResult(Choice c) {
		if (c == Choice.YES) {
			final MapDownloadDialog d = new MapDownloadDialog(parent, id);
            d.addListener(new ConfirmCallback(this));
            d.setVisible(true);
		}
   }
}
