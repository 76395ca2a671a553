/*
 * Checks team rating updates, the flag changes when a player joins a saved game and when the
 * player is ready, and the turn-time wording in invite messages. The rating test starts from one
 * stored score; the join test runs a SessionAdapter over a SessionStore in a temporary folder.
 */
package app.game;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.elvovex.lib.data.score.control.KranRatingUtil;

public class SavedGameRulesTest {

	private static Result result(long rank, Player2 account) {
		Result r = new Result();
		r.setRank(rank);
		r.setAccount(account);
		return r;
	}

	@Test
	public void teamRatingMovesWholeTeamsAndWinnersAreRankOne() {
		Player2 a = new Player2(1, "A"), b = new Player2(2, "B"), c = new Player2(3, "C"), d = new Player2(4, "D");
		EventList results = new EventList();
		results.addAll(Arrays.asList(result(1, a), result(1, b), result(2, c), result(2, d)));
		Scores old = new Scores();
		Score strong = new Score();
		strong.setTarget(c);
		strong.setScore(1100);
		old.add(strong);

		// Only C has a stored score (1100). A, B and D are unrated and are expected to start at
		// 900.
		Scores updated = KranRatingUtil.updateRatings(results, old);
		double gain = updated.scoreOf(a).getValue() - 900;
		// Both rank-1 players gain the same amount, above 16, and C loses exactly that amount. The
		// team is moved as one.
		assertTrue(gain > 16);
		assertEquals(gain, updated.scoreOf(b).getValue() - 900, 1e-9);
		assertEquals(-gain, updated.scoreOf(c).getValue() - 1100, 1e-9);
		assertEquals(1, updated.scoreOf(d).getLevel());
		// findByTurn(1) is expected to return the rank-1 accounts in the order they were added.
		assertEquals(Arrays.asList(a, b), results.findByTurn(1));
	}

	@Test
	public void joiningKeepsActionsAndRolesApartUntilReady() throws Exception {
		SessionStore host = new SessionStore(java.nio.file.Files.createTempDirectory("sav").toString(), new AiPlayer());
		EntryRecord game = new EntryRecord(1);
		game.setLabel(SettingsCodec.formatRecord(7, 4, 300, true));
		game.setFlags(new BitFlags());
		host.setCurrentGame(game);
		SessionAdapter store = new SessionAdapter(host);
		Player2 p = new Player2(1, "P");
		BitFlags waiting = new BitFlags();
		waiting.setBit(SettingsCodec.MODE_DEFAULT, true);
		store.setFlags(p, new BitFlags(waiting.getBits()));
		BitFlags mode = new BitFlags();
		mode.setBit(SettingsCodec.MODE_DEFAULT, true);
		mode.setBit(SettingsCodec.MODE_ALTERNATE, true);
		// With MODE_DEFAULT set, P matches the relation between the waiting flags and the mode
		// flags.
		assertTrue(store.findRelation(waiting, mode).contains(p));

		ItemList actions = new ItemList();
		GameRules.addPlayerToGame(store, p, actions);
		// Joining must store the same ItemList instance for P and clear P's MODE_DEFAULT bit,
		// which takes P out of the relation.
		assertSame(actions, store.entries().get(p));
		assertFalse(store.flagsFor(p).hasBit(SettingsCodec.MODE_DEFAULT));
		assertFalse(store.findRelation(waiting, mode).contains(p));

		GameRules.markPlayerReady(store, p);
		// Marking P ready drops P's stored actions and puts P back in the relation.
		assertNull(store.entries().get(p));
		assertTrue(store.findRelation(waiting, mode).contains(p));
	}

	@Test
	public void inviteNamesTheTurnDurationInWords() {
		GameState2 state = new GameState2();
		MatchSettings settings = new MatchSettings();
		settings.setTurnConstraint(new TimeFilter(300, 0, 0, 0));
		state.setSetup(settings);
		state.setGoal((VictoryRule) GoalList.createDefaults().get(0));
		state.setEntityList(new SlotList());
		String invite = GameRules.buildInviteMessage(new Player2(1, "ann"), "War", null, state);
		// A turn limit of 300 seconds must read as "5 minutes", and the empty slot list must give
		// "0 players".
		assertTrue(invite, invite.contains(", 5 minutes, 0 players"));
	}
}
