/*
 * Handles a chosen entry by asking Dispatcher to ensure a map is downloaded for a long read from
 * it, passing an OpenGameAction2 built on both.
 */
package app.game;

class ItemClickHandler implements SelectionHandler3 {

	final MenuScreen item;
	final MyGamesPanel owner;
	
	ItemClickHandler(MyGamesPanel owner, MenuScreen item) {
		this.owner = owner;
		this.item = item;
	}
	
	public void handle(EntryRecord action) {
		// dispatch action workers
		Dispatcher.ensureMapDownloaded(SettingsCodec.readFourthLong(action), owner, new OpenGameAction2(this, action));
	}

}
