package app.game;

import com.fentador.desktop.BaseState;

/**
 * Map management state: opens the map editor and the map download; cancelling returns to the
 * dashboard.
 */
public class ZoneScreen extends BaseState {

	@Override
	public void onOpen() {
	}

	@Override
	public void onClose() {
	}

	@Override
	public void onCancel() {
		changeScreen(new Dialog());
	}

	/** Opens the map editor. */
	public void openMapEditor() {
		changeScreen(new LoadMapCallback());
	}

	/** Opens the map download. */
	public void openMapDownload() {
		changeScreen(new StartupActivity());
	}
}
