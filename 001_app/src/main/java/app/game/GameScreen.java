package app.game;

import com.fentador.desktop.BaseState;

public class GameScreen extends BaseState {

	private Event game;
	
	public GameScreen(Event game) {
		this.game = game;
	}
	
	public Event getGame() {
		return game;
	}
	
	@Override
	public void onOpen() {
	}

	@Override
	public void onClose() {
	}

	@Override
	public void onCancel() {
		// Cancelling shows the game controller; openEntity replaces this screen with the entry's view.
		super.changeScreen(new ControllerScreen2(game));
	}

	/**
	 * Open the entry (i.e. enter entity's game).
	 */
	public void openEntity(Entry entry) {
		super.changeScreen(new GameScreen2(this, game, entry));
	}
}
