/*
 * A background task that posts a wall message through the owner's manager and, on completion, puts
 * the returned status at the top of the wall list and tells the owner's status listeners.
 */
package app.game;

import java.util.logging.Level;

class PostMessageTask extends BackgroundTask {
	final String message;
	final WallPanel owner;
	
	PostMessageTask(WallPanel panel, String msg) {
		owner = panel;
		message = msg;
	}
	
	@Override
	public Object compute() {
		try {
			// Any exception is logged as a warning and null is returned, which onFinished treats
			// as nothing posted.
			return owner.manager.sendMessage(message);
		} catch (Exception ex) {
			WallPanel.log.log(Level.WARNING, "Cannot post message: " + (ex != null ? ex.getMessage() : "null"));
		}
		return null;
	}
	
	@Override
	public void onFinished() {
		// Gets the value that compute returned.
		Object o = waitForResult();
		if (o != null) {
			Status status = (Status)o;
			CardList list = owner.listPanel.getList();
			// Inserted at index 0 so that the newest status appears first.
			list.add(0, status);
			
			owner.listPanel.setList(list);
			
			// callback to listener
			for (int i = 0; i < owner.listeners.size(); i++) {
				((StatusListener)owner.listeners.get(i)).onStatus(status);
			}
		}
		
		// Re-enabled whether or not posting succeeded.
		owner.postButton.setEnabled(true);
	}
}
