package app.game;

import java.awt.Component;

class ListRefresher implements Runnable {

	final GameListPanel owner;

	ListRefresher(GameListPanel owner) {
		this.owner = owner;

	}

	public void run() {
		// go through all the game entry panels and update them
		for (int i = 0; i < owner.listPanel.getComponentCount(); i++) {
			Component entry = owner.listPanel.getComponent(i);
			if (entry instanceof GameEntryPanel2) {
				((GameEntryPanel2)entry).refresh();
			}
		}
	}

}
