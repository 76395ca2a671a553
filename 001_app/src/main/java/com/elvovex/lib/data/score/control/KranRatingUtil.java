package com.elvovex.lib.data.score.control;

import java.util.List;

import app.game.Result;
import app.game.Score;
import app.game.Scores;

/**
 * Elo ratings for team games: players of one rank form a team rated by its mean rating; each team
 * plays one match against every other team (won against worse ranks),
 * and every member gets its team's change. Score: rating (score) and games played (level).
 */
public final class KranRatingUtil {

	public static final double K = 32;

	private KranRatingUtil() {
	}

	/** New ratings of the accounts of results (Result: rank, account); missing old ones start at 900. */
	public static Scores updateRatings(List results, Scores oldRatings) {
		int n = results.size();
		Score[] old = new Score[n];
		for (int i = 0; i < n; i++) {
			Result r = (Result) results.get(i);
			old[i] = oldRatings.findEntry(r.getAccount());
			if (old[i] == null) old[i] = GlickoRatingUtil.createRating(r.getAccount());
		}
		Scores updated = new Scores();
		for (int i = 0; i < n; i++) {
			long rank = ((Result) results.get(i)).getRank();
			double own = teamRating(results, old, rank), sum = 0;
			int teams = 0;
			for (int j = 0; j < n; j++) {
				long other = ((Result) results.get(j)).getRank();
				if (other == rank || firstOfRank(results, j) != j) continue;
				double e = 1 / (1 + Math.pow(10, (teamRating(results, old, other) - own) / 400));
				sum += (rank < other ? 1 : 0) - e;
				teams++;
			}
			Score s = new Score();
			s.setKey(old[i].getKey());
			s.setTarget(old[i].getTarget());
			s.setScore(old[i].getScore() + (teams == 0 ? 0 : K * sum / teams));
			s.setWeight(old[i].getWeight());
			s.setLevel(old[i].getLevel() + 1);
			updated.add(s);
		}
		return updated;
	}

	private static double teamRating(List results, Score[] old, long rank) {
		double sum = 0;
		int count = 0;
		for (int i = 0; i < old.length; i++) {
			if (((Result) results.get(i)).getRank() == rank) {
				sum += old[i].getScore();
				count++;
			}
		}
		return sum / count;
	}

	private static int firstOfRank(List results, int index) {
		long rank = ((Result) results.get(index)).getRank();
		for (int i = 0; ; i++) {
			if (((Result) results.get(i)).getRank() == rank) return i;
		}
	}
}
