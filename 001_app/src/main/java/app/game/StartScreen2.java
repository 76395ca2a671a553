/*
 * A screen state whose open and close do nothing and whose cancel switches to MainScreen.
 */
package app.game;

import com.fentador.desktop.BaseState;

public class StartScreen2 extends BaseState {

	@Override
	public void onOpen() {
	}

	@Override
	public void onClose() {
	}
	
	@Override
	public void onCancel() {
		// Cancelling goes back to MainScreen.
		changeScreen(new MainScreen());
	}
}
