/*
 * Opens a modal save dialog for map files, starting in the editor's map directory.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.fentador.desktop.view.look.LookDialogs;

class SaveMapAction implements ActionListener {
	
	final MapEditorPanel window;
	final LoadMapCallback mapModel;
	
	SaveMapAction(MapEditorPanel window, LoadMapCallback mapModel) { super();
		this.window = window;
		this.mapModel = mapModel;
	}

	public void actionPerformed(ActionEvent e) {
		// what file
		LookDialogs.showModalFileDialog(window, Messages.get("label.SaveMapFile[i18n]: Save Map File (.map)"), window.mapDir, new SaveFileCallback(this));
	}

}
