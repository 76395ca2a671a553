package app.game;

import java.io.File;

import com.fentador.desktop.view.look.ErrorDialog;
import com.fentador.desktop.view.look.FileSelectionListener;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

class MapFileChooserListener implements FileSelectionListener {

	final LoadMapActionListener context;
	
	MapFileChooserListener(LoadMapActionListener context0) {
		context = context0;
	}

	public void onFileSelected(File f) {
		try {
			// A null file leaves all state unchanged.
			if (f != null) {
				// save location for next time
				context.ownerWindow.mapDir = f.getParentFile().getAbsolutePath();
				
				// load map archive; throws exception with error
				context.callback.setMapFile(new MapArchive(f));
				
				// update ui state according to loaded map
				context.ownerWindow.map = context.callback.getMapFile().getMap();
				// Reads the map back from the archive just set, so setMapFile must succeed first.
				context.ownerWindow.mapPanel.setMap(context.ownerWindow.map, 
						ImageFactory.createImage2(context.callback.getMapFile().getMapImage()));
				context.ownerWindow.refreshEditorState();
				context.ownerWindow.saveButton.setEnabled(true);
			}
		} catch (Exception ex) {
			// Any failure is shown in a dialog; steps that already ran, such as storing mapDir,
			// stay applied.
			ErrorDialog.show(context.ownerWindow, ex);
		}
	}
}
