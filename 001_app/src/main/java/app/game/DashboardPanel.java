/*
 * Lays out the dashboard as one stretching column: mail, clan and admin items stacked at the top,
 * then the lobby channel's name label, then a chat panel that takes the remaining height. The chat
 * is bound to the game session's lobby channel and chat control. Its label is handed to a
 * ProgressLabelListener together with the chat.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.util.logging.Logger;

import javax.swing.JPanel;

public class DashboardPanel extends JPanel {

	static Logger log = Logger.getLogger("com.fentador.desktop");

	public DashboardPanel() {
		
		this.setOpaque(false);
		FormLayout layout = new FormLayout(
				"0px, fill:1px:grow, 0px",
				"1px, pref, 0px, pref, 0px, pref, 2px, pref, 0px, fill:1px:grow, 0px");
		this.setLayout(layout);

		// main stuff...
		this.add(new MailCenterPanel(), CC.xy(2, 2));
		this.add(new ClanCenterItem(), CC.xy(2, 4));
		this.add(new AdminMenuItem(), CC.xy(2, 6));
		
		// the always-present global chat...
		Universe session = App.getGame();
		NamedItem channel = session.getLobbyChat();
		TextLabel label = new TextLabel(channel.getName());
		add(label, CC.xy(2, 8));
		ChatPanel chat = new ChatPanel(session.getChatControl(), channel);
		chat.addItem(new ProgressLabelListener(this, label, chat));
		chat.addLinkListener(new LinkHandler(this));
		add(chat, CC.xy(2, 10));
	}
}
