package app.game;

/** Told which message of a MessageListPanel2 is selected (null: none). */
public interface ProfileListener {
	void onMessageSelected(PendingOrder message);
}
