package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the selected message.
 */
class ForwardMessageListener implements ActionListener {

	/**
	 * The owner.
	 */
	final MessageManagerPanel owner;

	/**
	 * Constructor.
	 */
	ForwardMessageListener(MessageManagerPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		Proposal proposal = owner.listPanel.getSelectedMessage();

		// The recipient starts empty, so the user has to fill it in the dialog.
		String to = "";

		String subject = proposal.getSubject();
		// The prefix check keeps a forwarded message from collecting "FW: FW:" on repeat forwards.
		if (!subject.startsWith("FW:")) {
			subject = "FW: " + subject;
		}

		// The original text is quoted below a "--" separator line.
		String text = "\n--\n" + proposal.getText();

		SendMessageDialog dialog = new SendMessageDialog(owner, to, subject, text);
		dialog.addListener(new ForwardListener(this));
		dialog.setVisible(true);
	}

}
