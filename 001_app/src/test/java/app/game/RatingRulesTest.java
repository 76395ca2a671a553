/*
 * Checks the rating rules with fixed scores. It covers the unrated start of 900, zero-sum changes
 * between two players, draws, upsets that gain more, and expected placement and win probability.
 * It also checks zero-padding in HexFormatter. The result and score helpers build the input
 * records.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.elvovex.lib.data.score.control.GlickoRatingUtil;

public class RatingRulesTest {

	private static final Player2 A = new Player2(1, "a"), B = new Player2(2, "b"), C = new Player2(3, "c");

	private static Result result(Player2 account, long rank) {
		Result r = new Result();
		r.setAccount(account);
		r.setRank(rank);
		return r;
	}

	private static Score score(Player2 account, double rating) {
		// createRating gives a score record for the account with the library's initial values.
		// Only the rating is then overwritten.
		Score s = GlickoRatingUtil.createRating(account);
		s.setScore(rating);
		return s;
	}

	@Test
	public void winnerGainsWhatLoserLosesAndUnratedStartAt900() {
		List results = new ArrayList();
		results.add(result(A, 1));
		results.add(result(B, 2));
		Scores updated = GlickoRatingUtil.updateRatings(results, new Scores());
		Score a = updated.findEntry(A), b = updated.findEntry(B);
		assertTrue(a.getScore() > 900 && b.getScore() < 900);
		// Starting from 900 each, the winner's gain must equal the loser's loss to within 1e-9.
		assertEquals(a.getScore() - 900, 900 - b.getScore(), 1e-9);
		assertTrue(a.getWeight() < GlickoRatingUtil.INITIAL_DEVIATION);
		assertEquals(1, a.getLevel());
	}

	@Test
	public void drawBetweenEqualsKeepsRatingsAndUpsetGainsMore() {
		Scores old = new Scores();
		old.add(score(A, 1200));
		old.add(score(B, 1200));
		old.add(score(C, 1600));
		List draw = new ArrayList();
		draw.add(result(A, 1));
		draw.add(result(B, 1));
		// A draw between two players rated 1200 must leave A at exactly 1200.
		assertEquals(1200, GlickoRatingUtil.updateRatings(draw, old).findEntry(A).getScore(), 1e-9);

		List upset = new ArrayList();
		upset.add(result(A, 1));
		upset.add(result(C, 2));
		List expected = new ArrayList();
		expected.add(result(C, 1));
		expected.add(result(B, 2));
		double upsetGain = GlickoRatingUtil.updateRatings(upset, old).findEntry(A).getScore() - 1200;
		double expectedGain = GlickoRatingUtil.updateRatings(expected, old).findEntry(C).getScore() - 1600;
		// A (1200) beating C (1600) must gain more than C gains for the expected win over B
		// (1200), and C's gain must still be positive.
		assertTrue(upsetGain > expectedGain && expectedGain > 0);
	}

	@Test
	public void expectedPlacementAndWinProbability() {
		Scores equal = new Scores();
		equal.add(score(A, 1000));
		equal.add(score(B, 1000));
		equal.add(score(C, 1000));
		// With three equal players, each opponent is beaten with probability 0.5, so expected
		// placement is 1 + 2·0.5 = 2.0.
		assertEquals(2.0, GlickoRatingUtil.expectedPlacement((Score) equal.get(0), equal), 1e-9);
		assertEquals(0.5, GlickoRatingUtil.averageWinProbability((Score) equal.get(0), equal), 1e-9);
		Score strong = score(A, 1800);
		equal.set(0, strong);
		// Raising A to 1800 against two players rated 1000 must move A's expected placement below
		// 1.5 and its average win chance above 0.75.
		assertTrue(GlickoRatingUtil.expectedPlacement(strong, equal) < 1.5);
		assertTrue(GlickoRatingUtil.averageWinProbability(strong, equal) > 0.75);
	}

	@Test
	public void hexIsZeroPaddedToWidth() {
		assertEquals("000010", HexFormatter.toPaddedHex(16, 6));
		assertEquals("800000", HexFormatter.toPaddedHex(0x800000, 6));
		// The width is a minimum: a value with seven hex digits keeps all seven and is not cut
		// down to six.
		assertEquals("1234567", HexFormatter.toPaddedHex(0x1234567, 6));
	}
}
