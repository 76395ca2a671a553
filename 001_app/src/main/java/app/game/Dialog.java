package app.game;

import com.fentador.desktop.BaseState;

/**
 * Manages screen transition from other windows.
 *
 */
public class Dialog extends BaseState {

	/** {@inheritDoc} */
	@Override
	public void onOpen() {}

	/** {@inheritDoc} */
	@Override
	public void onClose() {}

	/** {@inheritDoc} */
	@Override
	public void onCancel() {
		// The dashboard is the first screen: cancelling it leaves the application.
		exit();
	}

	public void openAccount() {
		// Each open method shows a new screen instance, so screens keep no state between openings.
		changeScreen(new OptionsScreen());
	}

	public void openMyGames() {
		changeScreen(new MenuScreen());
	}

	public void openRealms() {
		changeScreen(new MainScreen());
	}

	/**
	 * @param game
	 */
	public void openGame(GameHost game) {
		// Opens a game screen for this dialog and the given game, as the tutorial.
		changeScreen(new OpenGameAction(this, game, true));
	}

	public void openMapManager() {
		changeScreen(new ZoneScreen());
	}

	public void openManual() {
		changeScreen(new StartScreenController());
	}

	public void openSettings() {
		changeScreen(new StartScreen3());
	}

	public void openCredits() {
		changeScreen(new StartScreen());
	}
}
