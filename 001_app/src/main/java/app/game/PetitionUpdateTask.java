package app.game;

import java.util.logging.Level;

class PetitionUpdateTask extends BackgroundTask {
	/**
	 * The owner.
	 */
	final PetitionPanel owner;

	PetitionUpdateTask(PetitionPanel owner) {
		this.owner = owner;
	}

	@Override
	public Object compute() {
		try {
			// Failures are logged and the exception is returned; compute returns null only on
			// success.
			App.getGame().getClanControl().saveDocument(owner.petition);
		}
		catch (Exception exception) {
			PetitionPanel.logger.log(Level.WARNING, "Cannot update: " + (exception != null ? exception.getMessage() : "null"));
			return exception;
		}

		return null;
	}
}
