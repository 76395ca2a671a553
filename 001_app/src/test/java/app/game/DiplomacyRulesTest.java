/*
 * Tests game rules on small hand-built states through Player, Nation, Diplomacy, ActionExecutor,
 * InquiryCommand and DominationGoal. The rules covered are military bonuses, visibility from
 * relations and towers, ruler titles along vassal chains, order costs and merging, building costs,
 * answers to requests, and ranking together with the domination win.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DiplomacyRulesTest {

	/**
	 * Each player gets its own empty Diplomacy, so relations and durations can be set directly.
	 */
	private static Player player(String name) {
		Player p = new Player();
		p.setName(name);
		p.setDiplomacy(new Diplomacy());
		return p;
	}

	private static Nation nation(Player owner, Nation... neighbors) {
		Nation n = new Nation();
		n.setOwner(owner);
		// Neighbors are one-way: a nation lists only what is passed here.
		n.setNeighbors(new OverlappingList(java.util.Arrays.asList(neighbors)));
		return n;
	}

	@Test
	public void bonusesAddUpForAFortifiedTownCapital() {
		Player a = player("a");
		Nation capital = nation(a);
		a.setRulerPosition(capital);
		capital.setFortified(true);
		capital.setTown(true);
		capital.setMilitary(100);
		// A town alone turns 100 into 150, so for the fortified town capital, being the capital
		// and being fortified together add the remaining 110.
		assertEquals(260, capital.getEffectiveMilitary());
		Nation town = nation(a);
		town.setTown(true);
		assertEquals(150, town.applyBonuses(100));
	}

	@Test
	public void visibilityComesFromVassalsLongAlliancesAndAlliedTowers() {
		Player a = player("a"), b = player("b"), c = player("c");
		Nation far = nation(b);
		assertFalse(far.isVisibleTo(a));
		a.getDiplomacy().setRelation(b, DiplomaticStance.ALLIANCE);
		a.getDiplomacy().setDuration(b, 5);
		// An alliance of 5 turns is not enough; at 6 turns the allied player's nation becomes
		// visible.
		assertFalse(far.isVisibleTo(a));
		a.getDiplomacy().setDuration(b, 6);
		assertTrue(far.isVisibleTo(a));
		a.getDiplomacy().setRelation(b, DiplomaticStance.VASSAL_SLAVE);
		assertTrue(far.isVisibleTo(a));

		// a tower of an ally shows the nations around it, unless that nation's owner is the ally
		Nation tower = nation(c);
		tower.setTower(true);
		Nation next = nation(b, tower);
		a.getDiplomacy().setRelation(b, DiplomaticStance.AT_WAR);
		// While at war with b and with no tie to c, c's neighboring tower reveals nothing.
		assertFalse(next.isVisibleTo(a));
		a.getDiplomacy().setRelation(c, DiplomaticStance.ALLIANCE);
		// An alliance with c shows next through c's tower even though no duration was set for c.
		assertTrue(next.isVisibleTo(a));
	}

	@Test
	public void rulerTitleFollowsTheVassalChain() {
		Player king = player("king"), duke = player("duke"), count = player("count");
		// The vassal status counts the masters above a player: 0 for the king and 2 for the count,
		// who serves the duke, who serves the king.
		assertEquals(0, king.getDiplomacy().getVassalStatus());
		assertTrue(king.getRulerTitle(Gender.MALE).endsWith("King"));
		duke.getDiplomacy().setRelation(king, DiplomaticStance.VASSAL_MASTER);
		assertTrue(duke.getRulerTitle(Gender.FEMALE).endsWith("Duchess"));
		count.getDiplomacy().setRelation(duke, DiplomaticStance.VASSAL_MASTER);
		assertEquals(2, count.getDiplomacy().getVassalStatus());
		assertTrue(count.getRulerTitle(Gender.MALE).endsWith("Count"));
		// neutral is not stored
		count.getDiplomacy().setRelation(duke, DiplomaticStance.NEUTRAL);
		assertEquals(0, count.getDiplomacy().getRelations().size());
	}

	/**
	 * Fills in setup and market objects so that executors and goals find the state complete.
	 */
	private static GameState2 state(Player[] players, Nation... nations) {
		GameState2 state = new GameState2();
		SlotList slots = new SlotList();
		slots.addAll(java.util.Arrays.asList(players));
		state.setEntityList(slots);
		state.setProvinceList(new OverlappingList(java.util.Arrays.asList(nations)));
		state.setSetup(new MatchSettings());
		state.setMarket(new Costs());
		return state;
	}

	@Test
	public void ordersCostMovesAndMergeOnTheSameWay() {
		Player a = player("a");
		a.setMoves(15);
		Nation from = nation(a), to = nation(a, from);
		// Setting from's neighbors after to exists makes the link run both ways.
		from.setNeighbors(new OverlappingList(java.util.Arrays.asList(to)));
		from.setMilitary(100);
		ActionExecutor orders = new ActionExecutor(state(new Player[] { a }, from, to), a);
		assertTrue(orders.transfer(from, to, 30, false));
		assertEquals(70, from.getMilitary());
		assertEquals(30, to.getMilitary());
		// The first transfer moves all 30 troops at once and costs 10 moves, leaving 15 - 10 = 5.
		assertEquals(5, a.getMoves());
		// the same way again is merged into the first order and costs no moves
		assertTrue(orders.transfer(from, to, 20, false));
		// A second transfer on the same way merges into the first order, so one order remains and
		// no moves are spent.
		assertEquals(1, orders.getOrders().size());
		assertEquals(50, to.getMilitary());
		assertEquals(5, a.getMoves());
		// too few moves left for another order
		assertFalse(orders.transfer(to, from, 10, false));
		assertEquals(50, to.getMilitary());
	}

	@Test
	public void aPaidTowerOrTownIsBuilt() {
		Player a = player("a");
		a.setMoves(100);
		a.setMoney(100000);
		Nation home = nation(a);
		ActionExecutor orders = new ActionExecutor(state(new Player[] { a }, home), a);
		assertTrue(orders.build(home, BuildingKind.TOWER));
		assertTrue(orders.build(home, BuildingKind.TOWN));
		assertTrue(home.isTower());
		assertTrue(home.isTown());
		// Building the tower and the town together takes 2500 + 75000 from the player's money.
		assertEquals(100000 - 2500 - 75000, a.getMoney());
	}

	@Test
	public void theAnswerToARequestGoesToItsSender() {
		Player a = player("a"), b = player("b");
		a.setNoticeList(new SortedOrderList());
		b.setNoticeList(new SortedOrderList());
		DiplomacyRequest request = new DiplomacyRequest();
		request.setSender(a);
		request.setRecipient(b);
		request.setRequest(RequestType.PEACE);
		b.getNoticeList().add(request);
		GameState2 state = state(new Player[] { a, b });
		// Index 0 is the request's position in b's notice list. The answer ends up in the sender's
		// list, with b as its ally.
		InquiryCommand.create(state, b, 0, request, false).apply(state);
		assertEquals(1, a.getNoticeList().size());
		assertEquals(b, ((Message) a.getNoticeList().get(0)).getAlly());
	}

	@Test
	public void disbandingMoreArmiesThanTheProvinceHoldsIsRefused() {
		Player a = player("a");
		a.setMoves(15);
		Nation province = nation(a);
		province.setMilitary(10);
		ActionExecutor orders = new ActionExecutor(state(new Player[] { a }, province), a);
		// Disbanding 11 out of 10 is refused and changes nothing. Disbanding all 10 is allowed and
		// leaves 0.
		assertFalse(orders.moveArmy(province, 11));
		assertEquals(10, province.getMilitary());
		assertTrue(orders.moveArmy(province, 10));
		assertEquals(0, province.getMilitary());
	}

	@Test
	public void mergedRecruitsAndDisbandsMoveTroopsBetweenPopulationAndMilitary() {
		Player a = player("a");
		a.setMoves(100);
		a.setMoney(1000);
		Nation n = nation(a);
		n.setPopulation(100);
		ActionExecutor orders = new ActionExecutor(state(new Player[] { a }, n), a);
		assertTrue(orders.recruit(n, 20));
		orders.recruit(n, 10); // merged into the first order
		assertEquals(1, orders.getOrders().size());
		assertEquals(30, n.getMilitary());
		// Recruiting moves population into military one to one: 20 + 10 recruits turn 100
		// population into 70 population and 30 military.
		assertEquals(70, n.getPopulation());
		assertTrue(orders.moveArmy(n, 5));
		orders.moveArmy(n, 5); // merged into the disband order
		// A disband is a separate kind of order, hence 2 orders. Two merged disbands of 5 return
		// 10 troops to population.
		assertEquals(2, orders.getOrders().size());
		assertEquals(20, n.getMilitary());
		assertEquals(80, n.getPopulation());
	}

	@Test
	public void rankingSharesRanksAndTheLastSurvivorWins() {
		Player a = player("a"), b = player("b"), c = player("c");
		// a owns two nations and b and c one each, so b and c share rank 2.
		GameState2 state = state(new Player[] { a, b, c }, nation(a), nation(a), nation(b), nation(c));
		state.setTurn(5);
		DominationGoal goal = new DominationGoal();
		goal.setWorld(state);
		FilteredList ranking = goal.getRanking();
		assertEquals(a, ((EntityHolder) ranking.get(0)).getEntity());
		assertEquals(1, ((EntityHolder) ranking.get(0)).getRank());
		assertEquals(2, ((EntityHolder) ranking.get(1)).getRank());
		assertEquals(2, ((EntityHolder) ranking.get(2)).getRank());
		// At turn 5 with all three players alive, the goal is not met.
		assertFalse(goal.isMet());
		b.setDeathTurn(4);
		c.setDeathTurn(4);
		// With b and c dead since turn 4, a is the last one left and the goal is met.
		assertTrue(goal.isMet());
		assertEquals(1, goal.getRanking().filterByType(1).size());
		goal.setMaxTurn(4);
		b.setDeathTurn(0);
		// With the maximum turn set to 4, the goal holds at turn 5 even after b's death turn is
		// reset to 0.
		assertTrue(goal.isMet());
	}
}
