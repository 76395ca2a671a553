package app.game;

/** Receives the answer of the send-message dialog: recipient, confirmed and the text. */
public interface PlayerMessageCallback {
	void onMessage(Player target, boolean ok, String message);
}
