package app.game;

import java.util.logging.Level;

/**
 * Polls the chat channel in the background, then shows the new messages and reports the number of
 * active users to the panel's items.
 */
class ChatReceiveTask extends BackgroundTask {
	final ChatPanel panel;

	ChatReceiveTask(ChatPanel panel) {
		this.panel = panel;
	}

	@Override
	public Object compute() {
		try {
			return panel.manager.poll(panel.channel);
		} catch (Exception e) {
			ChatPanel.log.log(Level.WARNING, "Chat Error: " + e.getMessage());
			return null;
		}
	}

	@Override
	public void onFinished() {
		Handle handle = (Handle)waitForResult();
		if (handle == null) return;
		if (handle.getMessages() != null) {
			for (Object message : handle.getMessages()) {
				if (message instanceof ChatMessage) panel.outputArea.append((ChatMessage)message);
				else panel.outputArea.append(String.valueOf(message));
			}
		}
		for (Object item : panel.pending) {
			((IntListener)item).onValue(handle.getActiveUsers());
		}
	}
}
