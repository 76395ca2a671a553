/*
 * Checks that the over-sea move limit is exactly the largest troop count the money can pay to
 * ship.
 */
package app.game;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InGameDialogsTest {

	@Test
	public void overSeaMoveIsCappedAtWhatTheMoneyCanShip() {
		// MoveAttackDialog limits an over-sea move to affordableMilitary(money) troops.
		Costs costs = new Costs();
		// For every amount from 0 to 49, shipping max troops must fit the budget and shipping one
		// more must not, so max is the exact ceiling.
		for (long money = 0; money < 50; money++) {
			int max = costs.affordableMilitary(money);
			assertTrue(costs.shippingCost(max) <= money);
			assertTrue(costs.shippingCost(max + 1) > money);
		}
	}
}
