package com.elvovex.lib.data.score.control;

import java.util.List;

import app.game.Player2;
import app.game.Result;
import app.game.Score;
import app.game.Scores;

/**
 * Glicko ratings for multiplayer games: a game counts as one match against every other player,
 * won against worse ranks, drawn against equal ones. Score: rating (score), deviation (weight) and
 * games played (level).
 */
public final class GlickoRatingUtil {

	public static final double INITIAL_RATING = 900;
	public static final double INITIAL_DEVIATION = 350;
	public static final double MIN_DEVIATION = 30;
	private static final double Q = Math.log(10) / 400;

	private GlickoRatingUtil() {
	}

	/** A fresh rating for an account without one. */
	public static Score createRating(Player2 account) {
		Score s = new Score();
		s.setTarget(account);
		s.setScore(INITIAL_RATING);
		s.setWeight(INITIAL_DEVIATION);
		return s;
	}

	private static double g(double deviation) {
		return 1 / Math.sqrt(1 + 3 * Q * Q * deviation * deviation / (Math.PI * Math.PI));
	}

	/** Probability that a beats b, with both deviations counted. */
	public static double winProbability(Score a, Score b) {
		double d = Math.sqrt(a.getWeight() * a.getWeight() + b.getWeight() * b.getWeight());
		return 1 / (1 + Math.pow(10, -g(d) * (a.getScore() - b.getScore()) / 400));
	}

	private static boolean isOther(Score score, Score o) {
		return o != null && o != score && (score.getTarget() == null || !score.getTarget().equals(o.getTarget()));
	}

	/** Expected final place (1 = first) of score among the players of scores. */
	public static double expectedPlacement(Score score, Scores scores) {
		double place = 1;
		for (int i = 0; i < scores.size(); i++) {
			Score o = (Score) scores.get(i);
			if (isOther(score, o)) place += winProbability(o, score);
		}
		return place;
	}

	/** Mean probability of beating each other player; 0.5 without opponents. */
	public static double averageWinProbability(Score score, Scores scores) {
		double sum = 0;
		int n = 0;
		for (int i = 0; i < scores.size(); i++) {
			Score o = (Score) scores.get(i);
			if (isOther(score, o)) {
				sum += winProbability(score, o);
				n++;
			}
		}
		return n == 0 ? 0.5 : sum / n;
	}

	/** New ratings of the accounts of results (Result: rank, account); missing old ones start fresh. */
	public static Scores updateRatings(List results, Scores oldRatings) {
		int n = results.size();
		Score[] old = new Score[n];
		for (int i = 0; i < n; i++) {
			Player2 account = ((Result) results.get(i)).getAccount();
			old[i] = oldRatings.findEntry(account);
			if (old[i] == null) old[i] = createRating(account);
		}
		Scores updated = new Scores();
		for (int i = 0; i < n; i++) {
			long rank = ((Result) results.get(i)).getRank();
			double r = old[i].getScore(), rd = old[i].getWeight(), sum = 0, inv = 0;
			for (int j = 0; j < n; j++) {
				if (j == i) continue;
				long other = ((Result) results.get(j)).getRank();
				double s = rank < other ? 1 : rank == other ? 0.5 : 0;
				double gj = g(old[j].getWeight());
				double e = 1 / (1 + Math.pow(10, -gj * (r - old[j].getScore()) / 400));
				sum += gj * (s - e);
				inv += gj * gj * e * (1 - e);
			}
			double precision = 1 / (rd * rd) + Q * Q * inv;
			Score s = new Score();
			s.setKey(old[i].getKey());
			s.setTarget(old[i].getTarget());
			s.setScore(r + Q / precision * sum);
			s.setWeight(Math.max(MIN_DEVIATION, Math.sqrt(1 / precision)));
			s.setLevel(old[i].getLevel() + 1);
			updated.add(s);
		}
		return updated;
	}
}
