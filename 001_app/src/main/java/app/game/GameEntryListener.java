package app.game;

/** Receives the action chosen on a game entry. */
public interface GameEntryListener {
	void fireEvent(EntryRecord game, SelectAction action);
}
