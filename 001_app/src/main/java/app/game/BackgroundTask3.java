package app.game;

import java.util.logging.Level;

/**
* A background task for the message manager.
*/
class BackgroundTask3 extends BackgroundTask {

	final Proposal task;
   final MessageManagerPanel owner;

	BackgroundTask3(MessageManagerPanel owner, Proposal task) {
      super();
      this.owner = owner;
		this.task = task;
	}
	
	/**
	 * Saves the proposal, now marked read, off the caller's thread. Any failure is logged as a warning and never
	 * rethrown.
	 */
	@Override
	public Object compute() {
		try {
         App.getGame().getMailControl().saveMessage(task);
      } catch (Exception ignoreLater) {
         MessageManagerPanel.logger.log(Level.WARNING, "Background error: " + (ignoreLater != null ? ignoreLater.getMessage() : "null"));
		}
		// The task has no result value.
		return null;
	}
	
}
