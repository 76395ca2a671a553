/*
 * Advances a game state by one turn, applying each per-turn rule in a fixed order. Province
 * population grows, then migrates, then drives the economy, and then the military draws from it.
 * After that come player morale, diplomatic durations, removal of stale diplomatic notices and
 * move allowances, before the goal and statistics refresh. create builds an instance and applies
 * it at once.
 */
package app.game;

import java.util.ArrayList;
import java.util.List;

public class TurnUpdater extends Effect {

	public static TurnUpdater create(GameState2 state) {
		TurnUpdater change = new TurnUpdater();
		change.apply(state);
		return change;
	}	

	@Override
	public void apply(GameState2 state) {
		
		// grow towns...
		OverlappingList provinces = state.getProvinceList();
		Costs market = state.getMarket();

		for (int i=0; i<provinces.size(); i++) {
			Nation city = (Nation)provinces.get(i);

			// Unowned provinces grow by a flat 8%, and towns get a further 1.25 multiplier, so an
			// unowned town of 1000 becomes round(1000*1.08*1.25) = 1350.
			float factor = (city.getOwner()!=null) ? market.populationGrowthFactor(city.getOwner().getSpendingEconomy()) : 1.08f;
			city.setPopulation(Math.round(city.getPopulation() * factor * (city.isTown()?1.25f:1f)));
		}

		// model migrations...
		List population = new ArrayList();
		for (int i=0; i<provinces.size(); i++) {
			population.add(((Nation)provinces.get(i)).getPopulation());
		}
		
		for (int i=0; i<provinces.size(); i++) {
			Nation city = (Nation)provinces.get(i);
			OverlappingList neighbors = city.getNeighbors();
			
			// transfer population into direct neighbors
			int move = ((Integer)population.get(i))*15/100;
			int size = neighbors.size();
			if (size > 0) {
				move = move/size; // transfer into each neighbor
				
				for (int i_=0; i_<size; i_++) {
					Nation neighbor = (Nation)neighbors.get(i_);
					neighbor.setPopulation(neighbor.getPopulation() + move);
					city.setPopulation(city.getPopulation() - move);
				}
			}
		}		

		// compute economy change...
		for (int i=0; i<provinces.size(); i++) {
			Nation city = (Nation)provinces.get(i);

			float factor = market.economyGrowthFactor((city.getOwner()!=null) ? city.getOwner().getSpendingEconomy() : 0);
			// Economy grows by the growth factor only while population exceeds it; otherwise it
			// shrinks by 1% per turn.
			if (city.getPopulation() > city.getEconomy()) {
				city.setEconomy(Math.round(city.getEconomy() * factor));
			} else {
				city.setEconomy(Math.round(city.getEconomy() * 0.99f));
			}
		}

		// new military...
		for (int i=0; i<provinces.size(); i++) {
			Nation city = (Nation)provinces.get(i);

			// additional army increase...
			Player player = city.getOwner();
			if (player != null) {
				// With non-negative money the army grows by the part of the factor above 1; in
				// debt it loses one unit below 10, or a tenth otherwise, so 45 loses 4.
				int diff = 0;
				if (player.getMoney() >= 0) {
					float factor = market.militaryGrowthFactor(player.getSpendingMilitary());
					diff = Math.round(city.getMilitary() * (factor-1f));
				} else { // losing armies!
					if (city.getMilitary() == 0) {
						// nothing
					} else if (city.getMilitary() < 10) {
						diff = -1;
					} else {
						diff = -city.getMilitary() / 10;
					}
				}
				city.setMilitary(city.getMilitary() + diff);
				// Soldiers come from the population and return to it, so the population changes by
				// the opposite of the army change.
				city.setPopulation(city.getPopulation() - diff);
			}
		}

		// update player's morale...
		SlotList players = state.getEntityList();
		for (int i=0; i<players.size(); i++) {
			Player player = (Player)players.get(i);
			int rate = player.getTaxRate();

			// likewise, morale impact...
			rate = state.getMarket().moraleChange(rate);

			// update!
			player.setMorale(player.getMorale() + rate);
		}

		// update diplomatic status if enabled...
		if (!state.getSetup().isNoDiplomacy()) {
			// increase duration of relations...
			for (int i=0; i<players.size(); i++) {
				Player player = (Player)players.get(i);
				Diplomacy diplomacy = player.getDiplomacy();
				
				SlotList relations = diplomacy.getRelations();
				for (int i_=0; i_<relations.size(); i_++) {
					Player diplomacyPlayer = (Player)relations.get(i_);
					DiplomaticStance current = diplomacy.getRelation(diplomacyPlayer);
					int duration = diplomacy.getDuration(diplomacyPlayer);
					
					// A cease-fire counts down and turns neutral at zero, war turns neutral once
					// its duration reaches 7, and every other stance counts up.
					if (current == DiplomaticStance.CEASE_FIRE) {
						duration--;
						if (duration <= 0) {
							diplomacy.setRelation(diplomacyPlayer, DiplomaticStance.NEUTRAL);
							diplomacy.setDuration(diplomacyPlayer, 0);
						} else {
							diplomacy.setDuration(diplomacyPlayer, duration);
						}
					} else {
						if (current == DiplomaticStance.AT_WAR && duration >= 7) {
							diplomacy.setRelation(diplomacyPlayer, DiplomaticStance.NEUTRAL);
							duration = 0;
						} else {
							duration++;
						}
						diplomacy.setDuration(diplomacyPlayer, duration);
					}
				}
			}
		}

		// remove outdated messages...
		int turn = state.getTurn();
		for (int i=0; i<players.size(); i++) {
			Player player = (Player)players.get(i);
			SortedOrderList notices = player.getNoticeList();
			int i_ = 0;
			while (i_ < notices.size()) {
				PendingOrder notice = (PendingOrder)notices.get(i_);
				// Only diplomatic messages older than the previous turn are removed; the index
				// moves on only when nothing is removed, because a removal shifts later notices
				// down.
				if (notice instanceof DiplomaticMessage && notice.getLevel() < turn-1) {
					notices.remove(i_);
				} else {
					i_++;
				}
			}
		}
		
		// assign number of moves...
		for (int i=0; i<players.size(); i++) {
			Player player = (Player)players.get(i);
			int size = state.provincesOf(player).size();
			// A player with 10 provinces gets (int)((2.2+4.266)*10) = 64 new moves, plus half the
			// unused moves rounded down.
			int addMoves = (int)((2.2 + Math.pow(size, 0.63)) * 10.0);
			int moves = player.getMoves() / 2;	// some carry over
			player.setMoves(moves + addMoves);
		}

		// check goal...
		state.getGoal().update();

		// update stats...
		state.getStats().refresh();
	}

}
