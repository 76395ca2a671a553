/*
 * Reacts to the map editor's dialog result by starting a LoadMapWorker with the chosen option.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class OptionSelectionListener implements DialogResultListener {
	
	final MapEditorPanel window;
	
	OptionSelectionListener(MapEditorPanel window) { super();
		this.window = window;
	}

	public void onResult(Choice choice) {
		// OPTION_3 does nothing; every other choice starts a new worker that receives this
		// listener, the window and the choice.
		if (choice != Choice.OPTION_3) {
			LoadMapWorker panel = new LoadMapWorker(this, window, choice);
			panel.start();
		}
	}

}
