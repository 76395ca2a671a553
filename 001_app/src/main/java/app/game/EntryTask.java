package app.game;

/**
 * A task run for the entry manager that owns the entries it works on.
 */
class EntryTask {

	final EntryManager owner;

	EntryTask(EntryManager owner) {
		this.owner = owner;
	}
}
