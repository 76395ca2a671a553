package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.ErrorDialog;

/**
 * Uploads the editor's map on the choice made in the upload dialog: saves the map to its file in
 * the background, as the upload sends that file, then opens the upload progress dialog, which runs
 * the upload. OPTION_1 (New Map) is the new-map case, OPTION_2 (Update) the update of a map on the
 * server.
 */
class LoadMapWorker extends BackgroundTask {

	final MapEditorPanel window;
	final Choice choice;

	LoadMapWorker(OptionSelectionListener owner, MapEditorPanel window, Choice choice) {
		this.window = window;
		this.choice = choice;
	}

	/**
	 * Null once the map is saved, else the exception.
	 */
	@Override
	public Object compute() {
		try {
			window.state.getMapFile().setMap(window.map);
			window.state.getMapFile().save();
			return null;
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	public void onFinished() {
		Object result = waitForResult();
		if (result == null) {
			// The progress dialog's flag is true for a new map.
			new UploadProgressDialog(window, choice == Choice.OPTION_1, window.state.getMapFile()).setVisible(true);
		} else {
			ErrorDialog.show(window, Messages.get(((Exception) result).getMessage()));
		}
	}
}
