/*
 * Plays a single-player game end to end and checks turn and combat rules. newGame builds a
 * scenario state the way the create-game path does. The first test stores that state through the
 * game manager and opens it in a GamePanel2 on the Swing thread. It then polls step every 100 ms,
 * up to 300 times (about 30 seconds), until order input for the second turn opens. The other tests
 * check the countdown format, and check that taking a ruler's province ends that empire, both on
 * the resolving state and on a clone that replays the commands.
 */
package app.game;

import static org.junit.Assert.*;

import java.nio.file.Files;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class SinglePlayerGameTest {
	private GamePanel2 panel;
	/**
	 * -1 until the turn-1 orders are sent; step uses it both as the sent mark and as the AI's
	 * province count taken just before turn 1 ends.
	 */
	private int aiBefore = -1;

	/**
	 * Counts provinces owned by anyone but the human player; unowned provinces (null owner) add
	 * nothing.
	 */
	private int aiProvinces() {
		int n = 0;
		for (Object o : panel.director.getTurn().getProvinceList()) {
			Player owner = ((Nation) o).getOwner();
			n += owner != null && owner != panel.director.getPlayer() ? 1 : 0;
		}
		return n;
	}

	/** Plays as the player would: Next through events and standings, one order and Done in turn 1. */
	private boolean step() {
		// Runs on the Swing thread and acts at most once per call, so each poll moves the game on
		// by at most one screen.
		GameState s = panel.director.getState();
		boolean turn1 = s == GameState.INPUT && panel.director.getTurn().getTurn() == 1;
		// The orders go in only once: aiBefore is still -1 only the first time turn-1 input is
		// seen, so later polls in the same state do nothing.
		if (turn1 && aiBefore < 0) {
			aiBefore = aiProvinces();
			// Recruits 100 at the ruler's province; submitRecruit has to accept it before Done
			// ends the turn.
			assertTrue(panel.director.submitRecruit(panel.director.getPlayer().getRulerPosition(), 100));
			new EndTurnListener(panel).actionPerformed(null); // Done
		} else if (s == GameState.EVENT || s == GameState.STAT) new EndTurnListener(panel).actionPerformed(null); // Next
		// True only in an INPUT state whose turn is not 1, which is what stops the polling loop.
		return s == GameState.INPUT && !turn1;
	}

	/** As CreateGameActionListener's full branch: first scenario, first empire, normal AI. */
	static GameState2 newGame() throws Exception {
		// A temporary data folder is set only when none is set yet, so a folder chosen earlier in
		// the same run is kept.
		if (System.getProperty("application.data.dir") == null) System.setProperty("application.data.dir", Files.createTempDirectory("data").toString());
		Class.forName("com.fentador.desktop.Main"); // look and feel
		AppEnvironment.initialize(); // unpacks the maps
		Settings.setPlayMusic(false);
		MapDefinition map = new MapArchive(App.getMap(1L).dataFile(1L)).getMap();
		GameState2 state = map.exportScenario(1L, (ScenarioData) map.getScenarioList().get(0));
		// The creation time in the name lets the first test store the game and find it again by
		// that name.
		state.setName(map.getName() + " (" + new Clock().format("MMM d, yyyy HH:mm:ss") + ")");
		state.setGoal((VictoryRule) GoalList.createDefaults().get(0));
		AiPlayer.assignAiLevels(state, (Player) state.getEntityList().get(0), Difficulty.NORMAL);
		return state;
	}

	@Test
	public void theTurnEndsWithTheOrdersOfThePlayerAndTheAi() throws Exception {
		GameState2 state = newGame();
		MapChannel games = App.getGameManager();
		games.createGame(state.getName(), state);
		GameHost host = games.open(games.findGame(state.getName()));
		host.reset();
		JFrame frame = new JFrame();
		SwingUtilities.invokeAndWait(() -> {
			frame.add(panel = new GamePanel2(new OpenGameAction(null, host)));
			frame.setSize(1024, 768);
			frame.setVisible(true); // its first refresh starts the game loop
		});
		// An array, so the lambda run on the Swing thread can hand its result back to the test
		// thread.
		boolean[] next = {false};
		for (int i = 0; i < 300 && !next[0]; i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> next[0] = step());
		}
		SwingUtilities.invokeAndWait(frame::dispose);
		assertTrue("the next turn's orders are open", next[0]);
		assertEquals(2, panel.director.getTurn().getTurn());
		// aiBefore was counted when the player's orders went in, so growth shows the AI's orders
		// were resolved in the same turn.
		assertTrue("the AI empires took provinces", aiProvinces() > aiBefore);
	}

	/** The countdown to the next turn, as its labels show it. */
	@Test
	public void timeLeftShowsWithoutAMinusSign() {
		// 90061000 ms is 86400000 + 3600000 + 60000 + 1000, which is one day, hour, minute and
		// second, so each field reads 1, with minutes and seconds shown as two digits.
		assertEquals("1d 1:01:01", DurationFormat.formatDuration(90061000L));
	}

	/** An attack resolved as GameRules.processTurn does it: taking the ruler's province ends that empire. */
	@Test
	public void takingTheRulersProvinceEndsThatEmpire() throws Exception {
		GameState2 state = newGame();
		// Turn 2 is the death turn asserted later.
		state.setTurn(2);
		Player pink = (Player) state.getEntityList().get(0), white = (Player) state.getEntityList().get(1);
		Nation capital = white.getRulerPosition(), border = (Nation) capital.getNeighbors().get(0);
		// A border province next to white's capital, given to pink with 100000 troops so the
		// attack can take the capital.
		border.setOwner(pink);
		border.setMilitary(100000);
		// Both counts are taken after border changes hands, so their sum is exact whichever empire
		// border came from.
		int whiteProvinces = state.provincesOf(white).size(), pinkProvinces = state.provincesOf(pink).size();
		// Cloned before resolving, so replay keeps the pre-attack state that the commands are
		// later played back on.
		GameState2 replay = state.clone();
		// resolve changes state directly and also returns the commands; the second one must be a
		// merge.
		CommandList commands = TransferFactory.create(state, pink, 1, border, capital, false, 100000).resolve(state);
		assertTrue(commands.get(1) instanceof MergeArmyAction);
		// the client plays the turn's commands back on the turn's state
		commands.runAll(replay);
		for (GameState2 s : new GameState2[] {state, replay}) {
			Player dead = (Player) s.getEntityList().get(1);
			assertFalse(dead.isAlive());
			assertEquals(2, dead.getDeathTurn());
			assertEquals(0, s.provincesOf(dead).size());
			assertEquals(pinkProvinces + whiteProvinces, s.provincesOf((Player) s.getEntityList().get(0)).size());
			// The dead empire must score below the third empire under the game's goal.
			assertTrue(s.getGoal().scorePlayer(dead) < s.getGoal().scorePlayer((Player) s.getEntityList().get(2)));
		}
	}
}
