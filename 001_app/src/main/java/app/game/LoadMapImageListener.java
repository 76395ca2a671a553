/*
 * Action listener that, when fired, opens a modal file dialog over its map edit dialog, starting
 * at the given path, and hands the choice to a MapImageLoader built around this listener.
 */
package app.game;

import com.fentador.desktop.view.look.LookDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoadMapImageListener implements ActionListener {
	final String initialPath;
	final MapEditDialog owner;
	
	LoadMapImageListener(MapEditDialog owner, String initialPath) {
		this.owner = owner;
		this.initialPath = initialPath;
	}
	
	public void actionPerformed(ActionEvent event) {
		// choose an image
		LookDialogs.showModalFileDialog(owner, Messages.get("label.LoadMapImageFilePNG[i18n]: Load Map Image (.png ONLY)"), initialPath, new MapImageLoader(this));
	}
}
