/*
 * Passes each read to the RatingControl, along with the connection that the ModelProvider returns,
 * so callers supply only accounts; getRanking maps to the control's getStanding.
 */
package com.elvovex.lib.data.score.control;

import java.io.IOException;

import app.game.AccountKey;
import app.game.ModelProvider;
import app.game.Player2;
import app.game.Result;
import app.game.Score;
import app.game.Scores;

/** Reads ratings as the current session; null where the account has none. */
public class RatingFacade {

	private RatingControl control;
	private ModelProvider session;

	public RatingFacade(RatingControl control, ModelProvider session) {
		this.control = control;
		this.session = session;
	}

	public Score getRating(Player2 account) throws IOException {
		// The model is fetched from the session on every call rather than being kept in a field.
		return control.getRating(session.getModel(), account);
	}

	public Scores getRatings(AccountKey accounts) throws IOException {
		return control.getRatings(session.getModel(), accounts);
	}

	public Result getRanking(Player2 account) throws IOException {
		return control.getStanding(session.getModel(), account);
	}
}
