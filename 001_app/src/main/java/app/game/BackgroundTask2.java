/*
 * Deletes one message through the mail control in compute. A failure is only logged, and compute
 * returns null in both cases, so the result does not tell success from failure.
 */
package app.game;

import java.util.logging.Level;

class BackgroundTask2 extends BackgroundTask {
	
	// -- fields --

	final Proposal target;
	final MessageManagerPanel owner;
	
	// -- methods --
	
	BackgroundTask2(MessageManagerPanel messageManagerPanel, Proposal target) {
		this.owner = messageManagerPanel;
		this.target = target;
	}

	@Override
	public Object compute() {
		try {
			// try to delete...
			App.getUniverse().getMailControl().deleteMessage(target);
			
	    } catch (Exception e) {
	        // deletion failed
			MessageManagerPanel.logger.log(Level.WARNING, "Background error: " + ((e != null)?e.getMessage():"null"));
	    }
		return null;
	}

};
