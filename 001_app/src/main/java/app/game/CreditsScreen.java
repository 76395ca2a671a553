package app.game;

import com.fentador.desktop.BaseState;

/**
 * Clan editing state; cancelling returns to the clan manager.
 */
public class CreditsScreen extends BaseState {

	@Override
	public void onOpen() {
	}

	@Override
	public void onClose() {
	}

	@Override
	public void onCancel() {
		changeScreen(new AccountScreen());
	}
}
