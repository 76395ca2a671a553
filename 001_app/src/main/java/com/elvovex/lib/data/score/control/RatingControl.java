/*
 * Reads scores through a given connection: one account's rating, the ratings of a set of accounts,
 * and one account's standing as a Result.
 */
package com.elvovex.lib.data.score.control;

import java.io.IOException;

import app.game.AccountKey;
import app.game.Connection;
import app.game.Player2;
import app.game.Result;
import app.game.Score;
import app.game.Scores;

/** Reads ratings and rankings of one score table. */
public interface RatingControl {

	Score getRating(Connection con, Player2 key) throws IOException;

	Scores getRatings(Connection con, AccountKey keys) throws IOException;

	Result getStanding(Connection con, Player2 key) throws IOException;
}
