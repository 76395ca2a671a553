package app.game;

import com.fentador.desktop.BaseState;
import com.fentador.desktop.GameState;

/**
 * Tournament state: one tournament of a realm; cancelling returns to the state it came from.
 */
public class GameScreen2 extends BaseState {

	private GameState parent;
	private Event core;
	private Entry session;

	public GameScreen2(GameState parent, Event core, Entry session) {
		this.parent = parent;
		this.core = core;
		this.session = session;
	}

	public Event getCore() {
		return core;
	}

	public Entry getSession() {
		return session;
	}

	@Override
	public void onOpen() {
	}

	@Override
	public void onClose() {
	}

	@Override
	public void onCancel() {
		changeScreen(parent);
	}

	/** Plays the given game of this tournament; cancelling the game returns here. */
	public void openWith(EntryRecord game) {
		changeScreen(new PlayScreen(this, core, game));
	}

	/** Lists all games of this tournament. */
	public void openDetails() {
		changeScreen(new RealmGameItem(this, core, session));
	}
}
