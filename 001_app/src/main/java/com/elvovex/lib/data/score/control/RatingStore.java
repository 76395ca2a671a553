package com.elvovex.lib.data.score.control;

import app.game.AccountKey;
import app.game.Scores;

/** Stored ratings of one score table. */
public interface RatingStore {

	/** The stored ratings of the accounts in keys; accounts without one are left out. */
	Scores loadRatings(AccountKey keys);

	/** Stores the given ratings, replacing those of the same accounts. */
	void saveRatings(Scores ratings) throws RatingException;
}
