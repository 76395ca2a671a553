/*
 * Each value received retitles the pane's second tab, index 1, as the translated Chat label
 * followed by the number in parentheses.
 */
package app.game;

import javax.swing.JTabbedPane;

class ChatTabListener implements IntListener {
	ChatTabListener(MainFrame frame, JTabbedPane tabPane) {
		owner = frame;
		tabs = tabPane;
	}

	public void onValue(int i) {
		tabs.setTitleAt(1, Messages.translate("label.Chat[i18n]: Chat") + " (" + i
				+ ")");
	}

	final MainFrame owner;
	final JTabbedPane tabs;
}
