package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;
import com.fentador.desktop.view.look.Choice;

import java.awt.Image;

/**
 * Shows the editor's map again once the map utility closed, as its tools change the map in place:
 * loads the map image in the background, then refreshes the map panel and the editor lists.
 */
class LoadMapWorker extends BackgroundTask {

	final MapEditorPanel window;

	LoadMapWorker(OptionSelectionListener owner, MapEditorPanel window, Choice choice) {
		this.window = window;
	}

	@Override
	public Object compute() {
		return ImageFactory.createImage2(window.state.getGame().getMapImage());
	}

	@Override
	public void onFinished() {
		window.mapPanel.setMap(window.map, (Image) waitForResult());
		window.refreshEditorState();
	}
}
