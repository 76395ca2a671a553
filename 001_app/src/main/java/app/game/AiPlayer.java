package app.game;

import java.util.Collections;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The AiPlayer class represents Artificial Intelligence for this
 * game. Here is implemented how AI makes choices during its turns.
 */
public class AiPlayer extends DefaultCodec implements ValueStore {
	
	private static Logger log = Logger.getLogger("com.fentador.core");
	
	/**
	 * This is the floor for attack sizes and the estimate for unseen empty provinces.
	 */
	private final int minBid = 500;
	
	/**
	 * Assigns AI accounts to all players without an account. The given 
	 * player gets the default account.
	 * @param game the game state where some slots have AI players
	 * @param player the owner of this game
	 * @param diff the difficulty to apply to all AI players or null for mixed
	 */
	public static void assignAiLevels(GameState2 game, Player player, Difficulty diff) {
		// The owner gets an account first, so the loops below skip it.
		player.setAccount(PlayerRegistry.defaultPlayer());
		SlotList slots = game.getEntityList();
		if (diff != null) {
			for (int i=0; i<slots.size(); i++) {
				Player p = (Player) slots.get(i);
				if (p.getAccount() == null) {
					// validateValue parses the first word of this name as the difficulty, so
					// difficulty names must not contain a space. Slot numbers shown are 1-based.
					p.setAccount(PlayerRegistry.createRemotePlayer(i, 
							diff.getName()+" AI ("+(i+1)+")"));
				}
			}
		} else {
			// random difficulty assignment
			for (int i=0; i<slots.size(); i++) {
				Player p = (Player) slots.get(i);
				if (p.getAccount() == null) {
					Difficulty d = null;
					// The weights are 10% EXTREME, 15% HARD, 30% NORMAL and 45% EASY.
					double rnd = Math.random();
					if (rnd < 0.1) {
						d = Difficulty.EXTREME;
					} else if (rnd < 0.25) {
						d = Difficulty.HARD;
					} else if (rnd < 0.55) {
						d = Difficulty.NORMAL;
					} else {
						d = Difficulty.EASY;
					}
					p.setAccount(PlayerRegistry.createRemotePlayer(i, 
							d.getName()+" AI ("+(i+1)+")"));
				}
			}
		}
	}

	public void setValue(IndexedStore s, Object value) {
		GameRules.saveGameInfo(s, value);
		BitFlags f = new BitFlags();
		f.setBit(SettingsCodec.MODE_DEFAULT, true);
		f.setBit(SettingsCodec.MODE_ALTERNATE, false);
		s.setFlags(PlayerRegistry.defaultPlayer(), f);
	}

	public Object getValue(IndexedStore s, Player2 player) {
		return s.peek();
	}
	
	public Object getValueAt(IndexedStore s, Player2 player, long turn) {
		return s.fetch(turn);
	}

	public void setValueAt(IndexedStore s, Player2 player, Object value) {
		GameRules.addPlayerToGame(s, player, value);
	}

	public void markPlayerReady(IndexedStore s, Player2 player) {
		GameRules.markPlayerReady(s, player);
	}

	public void startGame(IndexedStore s, Player2 player) {
		GameRules.startGame(s, (GameState2) s.peek());
	}

	public void validateValue(IndexedStore s, Player2 player) throws DataException {
		GameState2 game = (GameState2) s.peek();
		
		// treasury adjustments by difficulty
		SlotList list = game.getEntityList();
		for (int i=0; i<list.size(); i++) {
			// if this is AI
			Player p = (Player) list.get(i);
			Player2 id = p.getAccount();
			// Players without a valid registered account are treated as AI.
			if (PlayerRegistry.isValidPlayer(id) == false) {
				String name = id.getDisplayName();
				// The difficulty is parsed from the display name prefix written by assignAiLevels,
				// "<name> AI (n)". A name without a space makes indexOf return -1, and substring
				// then throws.
				Difficulty d = Difficulty.fromName(name.substring(0, 
						name.indexOf(' ')));
				if (d == Difficulty.EXTREME) {
					// AI gets some extra treasury as a bonus
					if (p.getMoney() > 0) {
						long income = game.getMarket().taxIncome(game
								.economyPower(p), p.getTaxRate(), 
								p.getMorale());
						// EXTREME gains 15% of the tax income. For example, an income of 2000 adds
						// 300. Non-positive money is reset to 0.
						p.setMoney(p.getMoney() + income*15/100);
					} else {
						p.setMoney(0);
					}
				}
				if (d == Difficulty.EASY) {
					// AI loses part of its treasury as a handicap
					if (p.getMoney() > 0) {
						long income = game.getMarket().taxIncome(game
								.economyPower(p), p.getTaxRate(), 
								p.getMorale());
						// EASY loses 35% of the tax income, floored at 0. For example, money 500
						// and income 2000 end at 0. Non-positive money is left unchanged.
						p.setMoney(p.getMoney() - income*35/100);
						if (p.getMoney() < 0) p.setMoney(0);
					}
				}
			}
		}
		
		// use the resulting game state without making any real-time changes
		s.push(game);
		// Commands for the current turn are run on a clone of the pushed state, so planning never
		// changes the stored state.
		game = ((GameState2) s.peek()).clone();
		CommandList list2 = (CommandList) s.fetch(game.getTurn());
		if (list2 != null) list2.runAll(game);
		
		// for every AI player
		list = game.getEntityList();
		for (int i=0; i<list.size(); i++) {
			Player p = (Player) list.get(i);
			if (p.isAlive() == false) continue; // skip dead players
			Player2 id = p.getAccount();
			if (PlayerRegistry.isValidPlayer(id) == false) {
				// plan on a private copy of the game state
				GameState2 gameAi = game.clone();
				Player playerAi = (Player) gameAi.getEntityList().get(list
						.indexOf(p));
				GameRules.resetOtherSlots(gameAi, playerAi);
				// get difficulty level
				String name = id.getDisplayName();
				// This relies on the same display name format as the treasury adjustment above.
				// Any exception here is not caught by the try block below.
				Difficulty d = Difficulty.fromName(name.substring(0, 
						name.indexOf(' ')));
				ActionExecutor actor = new ActionExecutor(gameAi, playerAi);
				try {
					// use this data to generate actions
					planActions(d, actor);
				} catch (Exception e) {
					log.log(Level.SEVERE, "Error generating actions for AI (" + 
							id.getDisplayName()+", "+p.getName()+")", e);
					// problem, however no turn should be stuck
				}
				s.assign(id, actor.getOrders());
			}
		}
		
		// process the updated data
		GameRules.processTurn(s);
	}
	
	/**
	 * Plan the actions to take in the game state stored in actor.
	 * @param diff the difficulty of the player for which actions are generated
	 * @param actor the utility class to call methods that return actions
	 */
	private void planActions(Difficulty diff, ActionExecutor actor) {
		GameState2 game = actor.getState();
		Player player = actor.getPlayer();
		MatchSettings setup = game.getSetup();
		Costs market = game.getMarket();
		Random rand = new Random();
		
		// With see-all, no towers are built.
		boolean seeAll = setup.isSeeAll();
		int morale = player.getMorale();
		long worth = game.economyPower(player);
		int area = game.provincesOf(player).size();
		long size = game.sumMilitary(player);
		long cost = market.taxIncome(worth, player.getTaxRate(), player
				.getMorale());
		long treasury = player.getMoney();
		OverlappingList nearby = game.securedProvincesOf(player);
		OverlappingList contact = game.borderProvincesOf(player);
		OverlappingList enemies = game.hostileNeighborsOf(player);
		// Reinforcing before attacks and on borders happens only when this is true.
		boolean expensive = cost > market.militarySpending(size, morale)*2;
		// This estimates the strength of unseen owned provinces: 800 per turn, capped at turn 10.
		// For example, turn 3 gives 2400, and turn 10 or later gives 8000.
		int limit = 800*(game.getTurn() < 10 ? game.getTurn() : 10);
		
		// first, answer the diplomacy requests of the previous turn
		SortedOrderList notices = player.getNoticeList().filterByType(game.getTurn()-1);
		for (int i=0; i<notices.size(); i++) {
			PendingOrder order = (PendingOrder) notices.get(i);
			if (order instanceof DiplomacyRequest) {
				DiplomacyRequest req = (DiplomacyRequest) order;
				// if player has no alliance
				if (player.getDiplomacy().getRelationsByType(DiplomaticStance.ALLIANCE)
						.size() == 0) {
					// requests from human players
					if (PlayerRegistry.isValidPlayer(order.getAlly()
							.getAccount())) {
						// only alliance requests can be accepted
						if (req.getRequest() == RequestType.ALLIANCE) {
							if (game.getTurn() > 5) {
								// the requesting player must not have an 
								// alliance either
								Player ally = order.getAlly();
								if (ally.getDiplomacy().getRelationsByType(DiplomaticStance.ALLIANCE)
										.size() == 0) {
									FilteredList list = game.getGoal().getRanking();
									// extreme accepts only if it is the last 
									// living player in the ranking
									if (diff == Difficulty.EXTREME) {
										// this O(n) time
										Player best = ((EntityHolder) list
												.get(0)).getEntity();
										// Entry 0 stays best unless a later entry is alive. The
										// last living entry after it wins.
										for (int j=1; j<list.size(); j++) {
											if (((EntityHolder) list
													.get(j)).getEntity()
													.isAlive()) {
												best = ((EntityHolder) list
												.get(j)).getEntity();
											}
										}
										if (player.equals(best)) {
											actor.inquire(req, true);
										} else {
											actor.inquire(req, false);
										}
									// otherwise, will look at relative 
									// strength and give by random chance
									} else if (game.getGoal().scorePlayer(player) < game
											.getGoal().scorePlayer(ally) &&
											rand.nextInt(3) == 0) {
										actor.inquire(req, true);
									} else {
										actor.inquire(req, false);
									}
								} else {
									actor.inquire(req, false);
								}
							} else {
								actor.inquire(req, false);
							}
						} else {
							actor.inquire(req, false);
						}
					} else {
						// requests from other AI players are always accepted
						actor.inquire(req, true);
					}
				} else {
					actor.inquire(req, false);
				}
			}
		}
		
		// if the capital is not secured, move away or defend it
		Nation capital = player.getRulerPosition();
		if (!game.isSecure(capital)) {
			OverlappingList valid = new OverlappingList();
			OverlappingList list = game.allNeighbors(capital);
			for (int i=0; i<list.size(); i++) {
				Nation prov = (Nation) list.get(i);
				// if neighbor is secure
				if (nearby.contains(prov)) {
					valid.add(prov);
				}
			}
			// if friendly neighbor, get troops there
			if (valid.size() > 0 && capital.getMilitary() > 0) {
				// easy level will forget about it 50% of the time
				if (diff != Difficulty.EASY || rand.nextInt(2) == 0) {
					actor.transfer(capital, (Nation) valid.get(rand
							.nextInt(valid.size())), 1, true);
				}
			// else defend the capital
			} else {
				boolean fort = false;
				// easy and normal level choose to ignore this part
				if (diff != Difficulty.EASY && diff != Difficulty.NORMAL) {
					boolean enemy = false;
					for (int i=0; i<list.size(); i++) {
						if (((Nation) list.get(i)).getOwner() != null &&
								PlayerRegistry.isValidPlayer(((Nation) list
								.get(i)).getOwner().getAccount())) {
							enemy = true;
							break;
						}
					}
					// when someone is close to the capital
					if (enemy) {
						OverlappingList valid2 = new OverlappingList();
						// first search for neighbors around
						for (int i=0; i<list.size(); i++) {
							Nation prov = (Nation) list.get(i);
							OverlappingList near = game.allNeighbors(prov);
							boolean friendly = true;
							for (int j=0; j<near.size(); j++) {
								if (((Nation) near.get(j)).getOwner() 
										!= null && PlayerRegistry
										.isValidPlayer(((Nation) 
										near.get(j)).getOwner().getAccount())){
									friendly = false;
									break;
								}
							}
							if (friendly == true) valid2.add(prov);
						}
						// search for any other secure place
						if (valid2.size() == 0) {	
							for (int i=0; i<list.size(); i++) {
								Nation prov = (Nation) list.get(i);
								OverlappingList around = prov.getNeighbors();
								boolean friendly = true;
								for (int j=0; j<around.size(); j++) {
									if (((Nation) around.get(j)).getOwner() 
											!= null && PlayerRegistry
											.isValidPlayer(((Nation) 
									    	around.get(j)).getOwner().getAccount())){
										friendly = false;
										break;
									}
								}
								if (friendly == true) valid2.add(prov);
							}
						}
						if (valid2.size() > 0) {
							fort = true;
							if (capital.getMilitary() == 0) {
								// spend treasury
								actor.recruit(capital, market
									.cappedHalf(treasury*12/100, capital
									.getPopulation()));
							}
							actor.transfer(capital, (Nation) valid2.get(rand
									.nextInt(valid2.size())), capital
									.getMilitary(), true);
						}
					}
				}
				// This runs on EASY and NORMAL, when no human is adjacent, or when no refuge was
				// found.
				if (fort == false) {
					// spend treasury
					long toSpend = treasury*19/100;
					// fortify capital if possible
					if (!capital.isFortified() && toSpend*60/100 >= market.
							fortifyCost()) {
						toSpend -= market.fortifyCost();
						actor.build(capital, BuildingKind.FORTIFICATION);
					}
					// all remaining gold up to some amount in capital
					actor.recruit(capital, market.cappedHalf(toSpend, capital
							.getPopulation()));
				}
			}
		}
		
		// build towers on the border
		if (!seeAll && area >= 7) {
			long toSpend = treasury*18/100;
			// easy level chooses 25%
			if (diff == Difficulty.EASY) {
				toSpend = treasury*25/100;
			}
			for (int i=0; i<contact.size(); i++) {
				if (toSpend >= market.towerCost()) {
					Nation prov = (Nation) contact.get(i);
					// Only border provinces with 3 or more neighbors get a tower, each costing
					// towerCost from the budget.
					if (prov.isTower() == false && prov.getNeighbors().size()
							>= 3) {
						actor.build(prov, BuildingKind.TOWER);
						toSpend -= market.towerCost();
					}
				}
			}
		}
		
		// alliance request to the player after this one in the ranking
		if (!game.getSetup().isNoDiplomacy() && game.getTurn() > 5 &&
				player.getDiplomacy().getRelationsByType(DiplomaticStance.ALLIANCE).size() 
				== 0) {
			// 1/3 chance
			if (rand.nextInt(3) == 0) {
				// find own position in the ranking
				FilteredList list = game.getGoal().getRanking();
				for (int i=0; i<list.size(); i++) {
					if (((EntityHolder) list.get(i)).getEntity().equals(
							player)){
						// The target is the player ranked directly after this one. The last-ranked
						// player proposes nothing.
						if (i+1 < list.size()) {
							Player target = ((EntityHolder) list.get(i+1))
									.getEntity();
							// EXTREME never proposes to a human player.
							if (diff != Difficulty.EXTREME || 
									!PlayerRegistry.isValidPlayer(target
									.getAccount())) {
								actor.diplomacy(target, RequestType.ALLIANCE);
							}
						}
						break;
					}
				}
			}
		}
		
		// sort the list of provinces to attack
		Collections.sort(enemies, new IntValueComparator(this));
		
		// attack owned provinces of weaker players
		OverlappingList targets = new OverlappingList();
		if (diff != Difficulty.EASY && diff != Difficulty.NORMAL) {
			for (int i=0; i<enemies.size(); i++) {
				Nation prov = (Nation) enemies.get(i);
				Player targetPlayer = prov.getOwner();
				// if owned by another player who has fewer provinces than me
				if (targetPlayer != null && prov.isControlledBy(player) && 
						game.provincesOf(targetPlayer).size() < area) {
					// With current 0, the first group is shuffled across the whole list.
					int rnd = rand.nextInt(targets.size()+1);
					targets.add(rnd, prov);
				}
			}
		}
		
		// attack secure empty provinces on border
		int current = targets.size();
		for (int i=0; i<enemies.size(); i++) {
			Nation prov = (Nation) enemies.get(i);
			if (prov.isVisibleTo(player) && prov.getOwner() == null && prov
					.getNeighbors().containsAny(contact)) {
				// Each priority group is inserted at a random index between its own start and the
				// current end, so groups stay in priority order while their members are shuffled.
				// For example, with current 3 and size 5, the index falls in 3..5.
				int rnd = current+rand.nextInt(targets.size()-current+1);
				targets.add(rnd, prov);
			}
		}
		
		// attack empty province clearly away from unsecure borders
		current = targets.size();
		for (int i=0; i<enemies.size(); i++) {
			Nation prov = (Nation) enemies.get(i);
			if (prov.isVisibleTo(player) && prov.getOwner() == null && !prov
					.getNeighbors().containsAny(contact)) {
				int rnd = current+rand.nextInt(targets.size()-current+1);
				targets.add(rnd, prov);
			}
		}
		
		// attack empty unknown province
		current = targets.size();
		for (int i=0; i<enemies.size(); i++) {
			Nation prov = (Nation) enemies.get(i);
			if (!prov.isVisibleTo(player) && prov.getOwner() == null) {
				int rnd = current+rand.nextInt(targets.size()-current+1);
				targets.add(rnd, prov);
			}
		}
		
		// attack human players
		if (diff == Difficulty.EXTREME) {
			current = targets.size();
			for (int i=0; i<enemies.size(); i++) {
				Nation prov = (Nation) enemies.get(i);
				Player targetPlayer = prov.getOwner();
				if (targetPlayer != null && PlayerRegistry.isValidPlayer(
						targetPlayer.getAccount()) && prov.isControlledBy(player)) {
					int rnd = current+rand.nextInt(targets.size()-current+1);
					targets.add(rnd, prov);
				}
			}
		}
		
		// attack provinces owned by human players, on higher difficulties
		if ((diff == Difficulty.HARD && rand.nextInt(2) == 0) || (diff == Difficulty.EXTREME && 
				rand.nextInt(3) <= 1)) {
			current = targets.size();
			for (int i=0; i<enemies.size(); i++) {
				Nation prov = (Nation) enemies.get(i);
				Player targetPlayer = prov.getOwner();
				if (targetPlayer != null && PlayerRegistry.isValidPlayer(
						targetPlayer.getAccount())) {
					int rnd = current+rand.nextInt(targets.size()-current+1);
					targets.add(rnd, prov);
				}
			}
		}
		
		// attack visible provinces bordering player
		current = targets.size();
		for (int i=0; i<enemies.size(); i++) {
			Nation prov = (Nation) enemies.get(i);
			if (prov.isVisibleTo(player) && prov.getOwner() != null && prov
					.getNeighbors().containsAny(contact)) {
				int rnd = current+rand.nextInt(targets.size()-current+1);
				targets.add(rnd, prov);
			}
		}
		
		// visible elsewhere
		current = targets.size();
		for (int i=0; i<enemies.size(); i++) {
			Nation prov = (Nation) enemies.get(i);
			if (prov.isVisibleTo(player) && prov.getOwner() != null && !prov
					.getNeighbors().containsAny(contact)) {
				int rnd = current+rand.nextInt(targets.size()-current+1);
				targets.add(rnd, prov);
			}
		}
		
		// owned provinces that are not visible
		current = targets.size();
		for (int i=0; i<enemies.size(); i++) {
			Nation prov = (Nation) enemies.get(i);
			if (!prov.isVisibleTo(player) && prov.getOwner() != null) {
				int rnd = current+rand.nextInt(targets.size()-current+1);
				targets.add(rnd, prov);
			}
		}
		
		// start attacks on valid targets
		for (int i=0; i<targets.size(); i++) {
			// easy wont attack with few moves left
			if (diff != Difficulty.EASY || player.getMoves() >= 20) {
				Nation prov = (Nation) targets.get(i);
				
				// choose military amount on approximate estimation
				int standard = 0;
				// Unseen owned provinces are estimated from limit, and unseen empty ones from
				// minBid.
				if (prov.isVisibleTo(player)) {
					standard = prov.getEffectiveMilitary();
				} else if (prov.getOwner() != null) {
					standard = prov.applyBonuses(limit);
				} else {
					standard = prov.applyBonuses(minBid);
				}
				int amount = 0;
				if (prov.isVisibleTo(player) && prov.getOwner() == null) {
					// visible empty province
					amount = Math.round((standard+100)*(1f+rand
							.nextFloat()*1.9f));
				} else {
					// The multiplier is 1.01 + 3u^3. Cubing biases it toward the low end of [1.01,
					// 4.01). For example, standard 400 gives 505..2005, and u = 0.5 gives about
					// 692.
					amount = (int) Math.round((standard+100)*(1.01f+3*Math
							.pow(rand.nextFloat(), 3)));
				}
				// minimum size
				if (amount < minBid) amount = 
						Math.round(minBid*(1f+rand.nextFloat()/2));
				// if interior, create strong buildups
				if (prov.isControlledBy(player) && diff != Difficulty.EASY && 
						diff != Difficulty.NORMAL) {
					// This multiplies by 1.45..3.3 on HARD and EXTREME.
					amount = Math.round(amount*(1.45f+rand.nextFloat()*1.85f));	
				}
				// extreme goes out of her way for human player
				if (diff == Difficulty.EXTREME && prov.getOwner() != null && 
						PlayerRegistry.isValidPlayer(prov.getOwner()
						.getAccount())) {
					// EXTREME multiplies by a further 1..3.5 against human owners.
					amount = Math.round(amount*(1f+rand.nextFloat()*2.5f));
				}
				
				// chooses the point from which the attack will start
				// AI player doesn't like to attack from tower
				Nation best = null;
				int score = Integer.MIN_VALUE;
				OverlappingList fringe = game.allNeighbors(prov);
				for (int j=0; j<fringe.size(); j++) {
					Nation candidate = (Nation) fringe.get(j);
					// only owned provinces
					if (candidate.getOwner() == player) {
						// military count
						int value = (int) (10*market.recruitCost(candidate
								.getMilitary()));
						// A source that is not a direct neighbor is penalised by the cost of the
						// planned army.
						if (candidate.getNeighbors().contains(prov) == false) {
							value -= 10*market.shippingCost(amount);
						}
						// board safety
						int safety = game.hostileNeighbors(candidate).size();
						// Safety is 10*h^2 plus 3 for a capital and 2 for a tower, where h is the
						// number of hostile neighbors. For example, h = 2 on a capital gives 43.
						// The source with the highest integer value/safety wins.
						safety = 10*safety*safety + (candidate.isCapital() 
								? 3 : 0) + (candidate.isTower() ? 2 : 0);
						// This keeps the division by safety from ever dividing by zero.
						if (safety == 0) safety = 1;
						if (value/safety > score) {
							best = candidate;
							score = value/safety;
						}
					}
				}
				
				// if difficulty high enough, add extras based on estimated 
				// enemy attacks on the source point
				int extra = 0;
				// The reserve is the largest threat to the source among its other hostile owned
				// neighbors: half the effective military if visible, else limit/4. For example,
				// limit 8000 gives 2000.
				if (diff != Difficulty.EASY && diff != Difficulty.NORMAL) {
					OverlappingList enemy = game.hostileNeighbors(best);
					for (int k=0; k<enemy.size(); k++) {
						Nation en = (Nation) enemy.get(k);
						if (en != prov && en.getOwner() != null) {
							// for visible provinces use half their military
							if (en.isVisibleTo(player)) {
								if (en.getEffectiveMilitary()/2 > extra) {
									extra = en.getEffectiveMilitary()/2;
								}
							// otherwise assume a quarter of the limit
							} else {
								if (limit/4 > extra) extra = limit/4;
							}
						}
					}
				}
				
				// reinforce the source province if it lacks the required 
				// strength
				if (expensive && best.getMilitary() < amount+extra) {
					int add = amount+extra-best.getMilitary();
					// A deficit is bought only if it costs less than the money on hand.
					if (market.recruitCost(add) < player.getMoney()) {
						actor.recruit(best, add);
					}
				}
				
				// attack when strong enough, or sometimes anyway against 
				// human players on higher difficulties
				Player target = prov.getOwner();
				// HARD and EXTREME also attack human owners with a 3 in 4 chance, even when too
				// weak.
				if (best.getMilitary() >= amount || (diff != Difficulty.EASY && 
						diff != Difficulty.NORMAL && target != null && PlayerRegistry
						.isValidPlayer(target.getAccount()) && rand.nextInt(4) <= 
						2)) {
					// if army reserve needed, put some back if possible
					int send = best.getMilitary();
					// With a reserve needed, only the planned amount leaves the source.
					if (extra > 0 && send > amount) {
						send = amount;
					}
					// if attacking from capital, send less
					if (best.isCapital()) {
						// A capital source keeps 10 troops back. Nothing is sent unless the result
						// is positive.
						send -= 10;
					}
					// if possible, execute the attack
					if (send > 0) {
						actor.transfer(best, prov, send, false);
					}
				}
			}
		}
		
		// all but easy will do more than this
		if (diff != Difficulty.EASY) {
			// sort the border provinces
			Collections.sort(contact, new RankComparator(this));
			
			// reinforce and build fortifications on borders
			for (int i=0; i<contact.size(); i++) {
				Nation prov = (Nation) contact.get(i);
				
				// if missing border strength, fill it in whole
				OverlappingList nearbyNeigh = game.allNeighbors(prov);
				int best = 0;
				for (int k=0; k<nearbyNeigh.size(); k++) {
					Nation neigh = (Nation) nearbyNeigh.get(k);
					if (neigh.isVisibleTo(player)) {
						if (neigh.getMilitary() > best) 
							best = neigh.getMilitary();
					} else {
						// An unseen neighbor counts as limit if owned, or minBid if empty.
						int next = (neigh.getOwner() != null ? limit : 
							minBid);
						if (next > best) best = next;
					}
				}
				// reinforce to beat this
				if (expensive) {
					// The target is (best+10) times [1.01, 2.01) minus current troops. For
					// example, best 1000 gives 1020..2050 before subtraction.
					int toBuild = Math.round((best+10)*(1.01f+rand
							.nextFloat())) - prov.getMilitary();
					if (toBuild > 0 && market.recruitCost(toBuild) < player
							.getMoney()) {
						actor.recruit(prov, toBuild);
					}
				}
				
				// if has no fortification, build one if possible
				int military = prov.getMilitary();
				// Fortifying needs military worth above the fortify cost and money above it.
				if (!prov.isFortified() && market.recruitCost(military) > market
						.fortifyCost() && market.fortifyCost() < player
						.getMoney()) {
					actor.build(prov, BuildingKind.FORTIFICATION);
				}
			}
		}
		
		// all but easy will do more than this
		if (diff != Difficulty.EASY) {
			// empty inner provinces to the border
			for (int i=0; i<nearby.size(); i++) {
				Nation prov = (Nation) nearby.get(i);
				
				// only non-capital provinces with troops
				if (prov.getMilitary() > 0 && !prov.isCapital()) {
					// collect the neighboring border provinces
					OverlappingList options = new OverlappingList();
					OverlappingList nearbyNeigh = prov.getNeighbors();
					for (int k=0; k<nearbyNeigh.size(); k++) {
						Nation neigh = (Nation) nearbyNeigh.get(k);
						if (contact.contains(neigh)) options.add(neigh);
					}
					// if found border, empty inner province
					if (options.size() > 0) {
						actor.transfer(prov, (Nation) options.get(rand
								.nextInt(options.size())), prov.getMilitary(),
								false);
					} else {
						actor.moveArmy(prov, prov.getMilitary());
					}
				}
			}
		}
		
		// reply to the first message received from a human player
		for (int i=0; i<notices.size(); i++) {
			PendingOrder order = (PendingOrder) notices.get(i);
			if (order instanceof Message && PlayerRegistry.isValidPlayer(
					order.getAlly().getAccount())) {
				actor.message(order.getAlly(), "Got your message! I am "+
						"hereby letting you know that you will loose...");
				break;
			}
		}
		
	}
	
}
