package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DiplomacyRulesTest {

	private static Player player(String name) {
		Player p = new Player();
		p.setName(name);
		p.setDiplomacy(new Diplomacy());
		return p;
	}

	private static Nation nation(Player owner, Nation... neighbors) {
		Nation n = new Nation();
		n.setOwner(owner);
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
		assertFalse(next.isVisibleTo(a));
		a.getDiplomacy().setRelation(c, DiplomaticStance.ALLIANCE);
		assertTrue(next.isVisibleTo(a));
	}

	@Test
	public void rulerTitleFollowsTheVassalChain() {
		Player king = player("king"), duke = player("duke"), count = player("count");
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
}
