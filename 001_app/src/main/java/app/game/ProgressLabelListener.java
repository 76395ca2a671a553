/*
 * Shows each received value next to the chat channel name, as "Lobby (5)" for a channel named
 * Lobby and a value of 5; the channel is read again on every value.
 */
package app.game;

import javax.swing.JLabel;

class ProgressLabelListener implements IntListener {

	final JLabel label;
	final ChatPanel source;
	final DashboardPanel owner;
	
	ProgressLabelListener(DashboardPanel owner, JLabel label, ChatPanel source) {
		this.owner = owner;
		this.label = label;
		this.source = source;
	}
	
	@Override
	public void onValue(int value) {
		label.setText(source.getChannel().getName() + " (" + value + ")");
	}

}
