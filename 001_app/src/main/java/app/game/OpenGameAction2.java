package app.game;

class OpenGameAction2 implements Callback2 {
	final EntryRecord game;
	final ItemClickHandler owner;
	
	OpenGameAction2(ItemClickHandler itemClickHandler, EntryRecord game) {
		this.owner = itemClickHandler;
		this.game = game;
	}

	/**
	 * Launches the game and opens the GameHost it returns.
	 */
	public void run() {
		// open game
		try {
			owner.item.openGame(App.getGameManager().open(game));
		} catch (java.io.IOException e) {
			com.fentador.desktop.view.look.ErrorDialog.showError(owner.owner, e);
		}
	}

}
