/*
 * Screen state with empty open and close hooks; cancelling switches to a new ZoneScreen.
 */
package app.game;

import com.fentador.desktop.BaseState;

public class StartupActivity extends BaseState {
	@Override
	public void onOpen() {
		
	}
	
	@Override
	public void onClose() {
		
	}
	
	@Override
	public void onCancel() {
		changeScreen(new ZoneScreen());
	}
}
