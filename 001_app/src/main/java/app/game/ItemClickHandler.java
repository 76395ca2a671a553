package app.game;

class ItemClickHandler implements ClickListener {

	final MenuScreen item;
	final MyGamesPanel owner;
	
	ItemClickHandler(MyGamesPanel owner, MenuScreen item) {
		this.owner = owner;
		this.item = item;
	}
	
	public void onClick(EntryRecord action) {
		// dispatch action workers
		Dispatcher.dispatch(SettingsCodec.readFourthLong(action), owner, new OpenGameAction2(this, action));
	}

}
