/*
 * Handler that passes each event it receives to MainScreen.openRealmDetails, keeping the
 * GameRealmsPanel it was created with.
 */
package app.game;

class EventForwarder2 implements Handler {
	final GameRealmsPanel gameRealmsPanel;
	final MainScreen handler;
	EventForwarder2(GameRealmsPanel gameRealmsPanel, MainScreen handler) {
		this.gameRealmsPanel = gameRealmsPanel;
		this.handler = handler;
	}
	@Override
	public void handle(Event event) {
		handler.openRealmDetails(event);
	}
}
