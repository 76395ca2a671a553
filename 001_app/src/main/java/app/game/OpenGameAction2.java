package app.game;

class OpenGameAction2 implements Callback2 {
	final EntryRecord game;
	final ItemClickHandler owner;
	
	OpenGameAction2(ItemClickHandler itemClickHandler, EntryRecord game) {
		this.owner = itemClickHandler;
		this.game = game;
	}

	/**
	 * The launched game is cast to GameHost before it is opened.
	 */
	public void onAction() {
		// open game
		owner.item.openGame((GameHost)App.getGameLauncher().launch(game));
	}

}
