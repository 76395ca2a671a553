package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReplyActionListener implements ActionListener {

	final MessageManagerPanel panel;

	ReplyActionListener(MessageManagerPanel panel) {
		this.panel = panel;
	}

	/**
	 * A null sender leaves the recipient empty. "RE: " is added only once, so "RE: Hi" stays as it
	 * is. The original text is quoted below a "--" line.
	 */
	public void actionPerformed(ActionEvent e) {
		// reply to the selected message by bringing up the reply dialog
		Proposal message = panel.listPanel.getSelectedMessage();
		String recipient = (message.getSender() != null) ? message.getSender().getName() : "";
		String subject = (message.getSubject().startsWith("RE:") ? "" : "RE: ") + message.getSubject();
		String payload = "\n--\n" + message.getText();

		// show the message dialog
		SendMessageDialog dialog = new SendMessageDialog(panel, recipient, subject, payload);
		dialog.addListener(new ForwardingListener2(this));
		dialog.setVisible(true);
	}

}
