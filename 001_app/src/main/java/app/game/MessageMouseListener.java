package app.game;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Selects the clicked message cell in its list.
 */
class MessageMouseListener extends MouseAdapter {

	final MessageListPanel owner;

	MessageMouseListener(MessageListPanel owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		owner.selectPanel((MailListCell) e.getSource());
	}
}
