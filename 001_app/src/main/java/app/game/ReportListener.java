package app.game;

/**
 * Listener of a message list: the selected message (null for none) and the relayed cell events.
 */
public interface ReportListener extends GameEventListener {

	void onMessageSelected(Proposal message);
}
