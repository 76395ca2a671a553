/*
 * Keeps the second tab's title showing the chat label followed by the latest number received, so 3
 * gives "(3)" after it.
 */
package app.game;

import javax.swing.JTabbedPane;

class ChatTabTitleListener implements IntListener {
	
	final JTabbedPane tabs;
	final TitledFrame owner;
	
	ChatTabTitleListener(TitledFrame owner, JTabbedPane tabs) {
		this.owner = owner;
		this.tabs = tabs;
	}
	
	public void onValue(int num) {
		tabs.setTitleAt(1, Messages.get("label.Chat[i18n]: Chat") + " (" + num + ")");
	}
}
