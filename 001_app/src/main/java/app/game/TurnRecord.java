package app.game;

/** The results of a finished game, recorded with its entry. */
public class TurnRecord {
	private EntryRecord entry;
	private EventList results;

	public void setEntry(EntryRecord entry) {
		this.entry = entry;
	}

	public void setResults(EventList results) {
		this.results = results;
	}
}
