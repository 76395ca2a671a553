package app.game;

/** Best values of accounts per season tag, such as the highest season rating. */
public interface GameArchive {

	TagRef tagFor(long id) throws GameException2;

	/** The value of account under tag, or null. */
	ValueBinding findBinding(Player2 account, TagRef tag) throws GameException2;

	void add(ValueBinding binding) throws GameException2;

	void update(ValueBinding binding) throws GameException2;
}
