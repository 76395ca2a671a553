package app.game;

import java.awt.Rectangle;

/**
 * Scrolls the list panel back to its top.
 */
class ListScrollTask implements Runnable {
	
	final AccountDataLoader2 owner;

    /**
     * Queued as a Runnable so the scroll runs after the list has been laid out.
     */
    ListScrollTask(AccountDataLoader2 owner) {
        this.owner = owner;
    }
    
	public void run() {
		// A 1 by 1 rectangle at the origin scrolls the list to its top left.
		owner.panel.listPanel.scrollRectToVisible(new Rectangle(0, 0, 1, 1));
	}
	
}
