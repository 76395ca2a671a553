/*
 * State object that carries a realm, an optional game entry and the frame to return to; cancelling
 * switches back to that frame through changeScreen, while opening and closing do nothing.
 */
package app.game;

public class RealmGameItem extends com.fentador.desktop.BaseState {

	private com.fentador.desktop.GameState frame;
	private Event realm;
	private Entry game;  // can be null
	
	public RealmGameItem(com.fentador.desktop.GameState frame, Event realm) {
		this(frame, realm, null);
	}
	
	public RealmGameItem(com.fentador.desktop.GameState frame, Event realm, Entry game) {
		this.frame = frame;
		this.realm = realm;
		this.game = game;
	}

	public Event getRealm() {
		return realm;
	}

	public Entry getGame() {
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
		changeScreen(frame);
	}
}
