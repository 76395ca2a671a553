/*
 * Screen state whose cancel switches to a new MenuScreen and whose showScreen switches to an
 * OpenGameAction for the given host.
 */
package app.game;

import com.fentador.desktop.BaseState;

public class DesktopScreen extends BaseState {
	
	@Override
    public void onOpen() {
	}

	@Override
    public void onClose() {
	}

	@Override
    public void onCancel() {
		// show menu panel
		changeScreen(new MenuScreen());
	}

	public void showScreen(GameHost host) {
		changeScreen(new OpenGameAction(this, host));
	}
	
}
