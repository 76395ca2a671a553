package app.game;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Selects the clicked row of a message list.
 */
class MessageRowClickListener extends MouseAdapter {

	final MessageListPanel2 owner;

	MessageRowClickListener(MessageListPanel2 owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		owner.selectPanel((MailRowPanel) e.getSource());
	}
}
