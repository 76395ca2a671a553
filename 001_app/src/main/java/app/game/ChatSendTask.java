/*
 * Sends one chat line off the UI thread and shows the outcome in the chat panel. compute makes the
 * network call and returns a command's StringHolder, null, or the caught exception. onFinished
 * then picks what to show from the result's type.
 */
package app.game;

import java.util.logging.Level;

class ChatSendTask extends BackgroundTask {

	final ChatPanel panel;
	final String message;

	ChatSendTask(ChatPanel panel, String message) {
		super();
		this.panel = panel;
		this.message = message;
	}

	@Override
	public Object compute() {

		try {
			// A leading slash marks a command: "/who" is sent as command text "who", and the
			// server's reply is returned for display.
			if (message.startsWith("/")) {
				return this.panel.manager.sendCommand(this.panel.channel, this.message.substring(1));

			} else {
				this.panel.manager.sendMessage(this.panel.channel, this.message);
				
			}
			
			// success, nothing to return...
			return null;

		} catch (ServerException e) {
			// report server error back as "output"
			return e;
			
		} catch (Exception e) {
			// Other failures are logged and reported back as "output" too.
			ChatPanel.log.log(Level.WARNING, "Chat Error: " + (e != null ? e.getMessage() : "null"));
			return e;
		}
	}

	@Override
	public void onFinished() {
		
		Object ret = waitForResult();
		if (ret != null) {
			if (ret instanceof StringHolder) {
				StringHolder obj = (StringHolder)ret;
				if (obj != null) {
					// output the chat messages
					panel.outputArea.append(obj);
				}
			} else if (ret instanceof ServerException) {
				// Server error messages go through Messages.get before display, while other
				// exceptions show their raw message after a Chat Error prefix.
				ServerException exception = (ServerException)ret;
				panel.outputArea.append(Messages.get(exception.getMessage()));
			} else if (ret instanceof Exception) {
				panel.outputArea.append("Chat Error: " + ((Exception)ret).getMessage());
			}
			
		}
	}
}
