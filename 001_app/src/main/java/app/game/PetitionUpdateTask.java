/*
 * Background task that saves the owning panel's petition through the game's clan control, logging
 * a warning on any exception and returning null as its result either way.
 */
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
			App.getGame().getClanControl().saveDocument(owner.petition);
		}
		catch (Exception exception) {
			PetitionPanel.logger.log(Level.WARNING, "Cannot update: " + (exception != null ? exception.getMessage() : "null"));
		}

		return null;
	}
}
