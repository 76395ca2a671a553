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

	public void openLobby() {
		// Each open method shows a new screen instance, so screens keep no state between openings.
		changeScreen(new OptionsScreen());
	}

	public void openHistory() {
		changeScreen(new MenuScreen());
	}

	public void openSettings() {
		changeScreen(new MainScreen());
	}

	/**
	 * @param game
	 */
	public void openScreen(GameHost game) {
		// Opens a game screen for this dialog and the given game, with the flag set to true.
		changeScreen(new OpenGameAction(this, game, true));
	}

	public void openRanking() {
		changeScreen(new ZoneScreen());
	}

	public void openMessages() {
		changeScreen(new StartScreenController());
	}

	public void openReports() {
		changeScreen(new StartScreen3());
	}

	public void openHelp() {
		changeScreen(new StartScreen());
	}
}
