/*
 * Saves the editor's map to a file in compute and reports the outcome in onFinished. Null means
 * success and shows the save result; any other value is the caught exception, whose message is
 * looked up as a message key for the error dialog.
 */
package app.game;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;
import java.io.File;

class MapSaveTask extends AsyncDialogHost {
	final File file;
	final SaveFileCallback owner;
	
	MapSaveTask(SaveFileCallback saveFileCallback, Component component, File file) {
		super(component);
		this.owner = saveFileCallback;
		this.file = file;
	}

	@Override
	public Object compute() {
        try {
        	// The window's current map is copied into the map file before saving, so the file
        	// holds the edits.
        	owner.host.mapModel.getMapFile().setMap(owner.host.window.map);
        	owner.host.mapModel.getMapFile().saveTo(file);
            return null;

        } catch (Exception e) {
            // failed
        	return e;
        }
	}

	@Override
	public void onFinished(Object result) {
        // Only a null result counts as success.
        if (result == null) {
            // success
        	owner.host.window.showSaveResult();
        	
        } else {
        	// an error occurred
        	Exception e = (Exception)result;
        	ErrorDialog.showError(owner.host.window, Messages.get(e.getMessage()));
        }
	}
	
}
