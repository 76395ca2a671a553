/*
 * Background task that fetches the profile for one Player2 key through the game's user control
 * and, when finished, appends the result to the owner's profiles list if it is a MapSummary.
 */
package app.game;

import java.util.logging.Level;

class RetrieveProfileTask extends BackgroundTask {

	/**
	 * The owner.
	 */
	final MessageManagerPanel owner;

	final Player2 key;

	RetrieveProfileTask(MessageManagerPanel owner, Player2 key) {
		this.owner = owner;
		this.key = key;
	}

	@Override
	public Object compute() {
		try {
			return App.getGame().getUserControl().getProfile(this.key);
		}
		catch (Exception exception) {
			MessageManagerPanel.logger.log(Level.WARNING, "Cannot retrieve data: " + (exception != null ? exception.getMessage() : "null"));
			// The exception itself becomes the result, so the instanceof check in onFinished skips
			// it and nothing is added on failure.
			return exception;
		}
	}

	@Override
	public void onFinished() {
		// data retrieved
		Object result = waitForResult();

		if (result instanceof MapSummary) {
			MapSummary face = (MapSummary) result;
			this.owner.profiles.add(face);
		}
	}

}
