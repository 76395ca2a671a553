/*
 * Count listener that retitles tab index 1 with the localized Chat label and the count in
 * parentheses, for example Chat (3).
 */
package app.game;

import javax.swing.JTabbedPane;

class ChatTabListener2 implements IntListener {
	final JTabbedPane tabs;
	final JoinGamePanel owner;

	ChatTabListener2(JoinGamePanel owner, JTabbedPane tabs) {
		super();
		this.owner = owner;
		this.tabs = tabs;
	}

	public void onValue(int count) {
		tabs.setTitleAt(1, Messages.get("label.Chat[i18n]: Chat") + " (" + count + ")");
	}

	
}
