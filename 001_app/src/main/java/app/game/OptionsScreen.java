package app.game;

import com.fentador.desktop.BaseState;

/**
 * Account state opened from the dashboard; cancelling returns to the dashboard.
 */
public class OptionsScreen extends BaseState {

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
}
