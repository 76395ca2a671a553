package app.game;

import com.fentador.desktop.BaseState;

/** Single-player menu state: local games list, new game, random game and demo. */
public class MenuScreen extends BaseState {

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

	/** Opens the new game setup. */
	public void openNewGame() {
		changeScreen(new DesktopScreen());
	}

	/** Opens the given local game. */
	public void openGame(GameHost host) {
		changeScreen(new OpenGameAction(this, host));
	}
}
