package app.game;

import com.elvovex.lib.data.score.control.GlickoRatingUtil;
import com.elvovex.lib.data.score.control.KranRatingUtil;
import com.elvovex.lib.data.score.control.RatingStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.logging.Logger;

/**
 * Static helpers that take a game through registration, joining, start and turn processing against
 * an IndexedStore. The class cannot be instantiated.
 */
public final class GameRules {
	
	static Logger log = Logger.getLogger("com.fentador.core");
	
	private GameRules() {
	}
	
	/**
	 * Registers the game in the store and writes its first settings record. The state must be a
	 * GameState2, or the cast throws ClassCastException.
	 */
	public static void saveGameInfo(IndexedStore store, Object state) {
		GameState2 s = (GameState2)state;
		
		// save new entry
		String description = s.getSettings().getDescription();
		// A description longer than 255 characters keeps only its first 255. For example, a
		// 300-character description keeps characters 0 to 254.
		if (description.length() > 255) {
			// max length of description is 255 chars
			description = description.substring(0, 255);
		}
		// A game without a turn timer is recorded with a duration of -1.
		store.registerGame(s.getSettings().getMapName(), s.getGoal().getName(), description, SettingsCodec.formatRecord(s.getMap(), s.getSlots().size(), (s.getSettings().getTurnTimer() == null ? -1 : s.getSettings().getTurnTimer().getDuration()), s.getSettings().isLateJoinable()));
		
		// create a new one in settings
		BitFlags flags = new BitFlags();
		flags.setBit(SettingsCodec.ROLE_NONE, s.getSlots().isFull());
		flags.setBit(SettingsCodec.ROLE_LEADER, s.getGoal().isMet());
		flags.setBit(SettingsCodec.ROLE_MEMBER, s.getSettings().isRated());
		
		// The settings record is keyed by turn and clock. startGame and processTurn write it again
		// as these change.
		store.putSettings(SettingsCodec.formatPair(s.getTurn(), s.getSettings().getNextTurn()), flags);
	}
	
	/**
	 * Adds an account to the game and sets its per-player flags. When the entry's third flag is
	 * set, the player's position among the accounts already found decides whether a clock is
	 * attached.
	 */
	public static void addPlayerToGame(IndexedStore store, Player2 player, Object state) {
		EntryRecord entry = store.getEntry();
		
		boolean leader = SettingsCodec.readThirdFlag(entry);
		int index = -1;
		if (leader) {
			// get players in the game
			BitFlags f1 = new BitFlags();
			f1.setBit(SettingsCodec.MODE_DEFAULT, true);
			f1.setBit(SettingsCodec.MODE_ALTERNATE, false);
			BitFlags f2 = new BitFlags();
			f2.setBit(SettingsCodec.MODE_DEFAULT, true);
			f2.setBit(SettingsCodec.MODE_ALTERNATE, true);
			AccountKey keys = store.findRelation(f1, f2);
			
			// determine our index
			if (keys.contains(player)) {
				// An account already in the result counts as the last one. A new account is
				// counted as appended after the others, so the first to join gets index 0.
				index = keys.size() - 1;
			} else {
				index = keys.size();
			}
		}
		
		store.assign(player, state);
		BitFlags flags = store.flagsFor(player);
		
		// default mode
		flags.setBit(SettingsCodec.MODE_DEFAULT, false);
		store.setFlags(player, flags);
		
		// start clock when needed
		if (leader && !entry.getFlags().hasBit(SettingsCodec.ROLE_LEADER) && index == 0) {
			store.attach(new Clock());
		}
	} 
	
	/**
	 * Removes the player's stored data, then sets the default mode bit on its flags again.
	 */
	public static void markPlayerReady(IndexedStore store, Player2 player) {
		// remove the player's stored data
		store.removeFor(player);
		
		// default mode
		BitFlags flags = store.flagsFor(player);
		flags.setBit(SettingsCodec.MODE_DEFAULT, true);
		store.setFlags(player, flags);
	} 

	/**
	 * Works on a clone, so curState is never changed. Nothing happens unless the turn is 0, so a
	 * second call after a start has no effect.
	 */
	public static void startGame(IndexedStore store, GameState2 curState) {
		// clone
		GameState2 state = curState.clone();
		
		// start only while we are in state startup
		if (state.getTurn() == 0) {
			Random random = new Random();
			
			// Step 1: configure the teams
			if (state.getSettings().isTeamPlay()) {
				// team play
				EntityList teams = state.getTeams();

				// build teams + assign
				while (teams.size() < 2) {
					// Team play always has at least two teams. Missing teams are created and named
					// by their position.
					Team team = new Team();
					team.setName(DurationFormat.teamName(teams.size()));
					teams.add(team);
				}
				int index = 0;
				SlotList players = state.getSlots();
				for (int i = 0; i < players.size(); i++) {
					Player player = (Player)players.get(i);
					// assign to team (round robin) but keep existing teams if already assigned
					if (player.getTeam() == null) {
						// Round robin over unassigned slots only. For example, with 2 teams and 5
						// unassigned slots, one team gets slots 0, 2 and 4 and the other gets 1
						// and 3. Slots that already have a team do not advance index.
						player.setTeam((Team)teams.get(index));
						index = (index + 1) % teams.size();
					}
				}
			} else {
				// no team play
				
				// unassign teams for all slots (and delete teams)
				SlotList players = state.getSlots();
				for (int i = 0; i < players.size(); i++) {
					Player player = (Player)players.get(i);
					player.setTeam((Team)null);
				}
				// Without team play, every slot loses its team and the team list is emptied.
				state.getTeams().clear();
			}
			
			// Step 2b: god mode releases all nations
			if (state.getSettings().isGodMode()) {
				OverlappingList nations = state.getNations();
				for (int i = 0; i < nations.size(); i++) {
					Nation nation = ((Nation)nations.get(i));
					nation.setFortified(false);
					nation.setVisible(true);
				}
			}
			
			// Step 2: remove slots without account (if we don't want them)
			if (!state.getSettings().isLateJoinable()) {
				SlotList players = state.getSlots();
				OverlappingList nations = state.getNations();
				int index = 0;
				// index advances only when nothing is removed, because a removal shifts the next
				// slot into the same position.
				while (index < players.size()) {
					Player player = (Player)players.get(index);
					if (player.getAccount() == null) {
						// remove nations
						for (int i = 0; i < nations.size(); i++) {
							Nation nation = ((Nation)nations.get(i));
							// Nations of a removed slot become ownerless, so step 4 can hand them
							// out again.
							if (nation.getOwner() == player) {
								nation.setOwner((Player)null);
							}
						}
						
						// delete empty slot
						players.remove(player);
						
						// remove all diplo details
						SlotList others = player.getDiplomacy().getRelations();
						// Every slot listed in the removed slot's diplomacy forgets its stance and
						// duration toward it.
						for (int j = 0; j < others.size(); j++) {
							Diplomacy other = ((Player)others.get(j)).getDiplomacy();
							other.removeRelation(player);
							other.removeDuration(player);
						}
					} else {
						index++;
					}
				}
			}
			
			// Step 3: randomize slots (shuffle)
			if (state.getSettings().isRandomPlacement()) {
				SlotList players = state.getSlots();
				int size = players.size();
				// Makes size * 10 random swaps of account and team between slot positions; nations
				// stay with their slot. i1 may equal i2. With no slots the loop does not run.
				for (int i = 0; i < size * 10; i++) {
					// swap
					int i1 = random.nextInt(size);
					int i2 = random.nextInt(size);
					Player p1 = ((Player)players.get(i1));
					Player p2 = ((Player)players.get(i2));
					
					// account
					Player2 play1 = p1.getAccount();
					p1.setAccount(p2.getAccount());
					p2.setAccount(play1);
					
					// team
					Team team1 = p1.getTeam();
					p1.setTeam(p2.getTeam());
					p2.setTeam(team1);
				}
			}

			// Step 4: random nation assignment (only nations without owner)
			if (state.getSettings().isRandomFill()) {
				SlotList players = state.getSlots();
				OverlappingList nations = state.getNations();
				for (int i = 0; i < nations.size(); i++) {
					Nation nation = ((Nation)nations.get(i));
					if (nation.getOwner() == null) {
						// Each ownerless nation goes to a random slot, which needs at least one
						// slot to exist.
						int deadIndex = random.nextInt(players.size());
						nation.setOwner((Player)players.get(deadIndex));
					}
				}
			}
			
			// Step 5: turn on random fill
			if (!state.getSettings().isHumanOnly()) {
				// Steps 5 and 6 run after step 4, so the fill flags they set do not change this
				// start's nation assignment.
				state.getSettings().setRandomFill(true);
			}
			
			// Step 6: turn off random fill and random events
			if (state.getSettings().isDeclareWar()) {
				// This runs after step 5, so declare war overrides auto fill.
				state.getSettings().setRandomFill(false);
				state.getSettings().setRandomEvents(false);
			}
			
			// Step 7: reset diplomacy of all the slots
			if (state.getSettings().isNoDiplomacy()) {
				SlotList players = state.getSlots();
				for (int i = 0; i < players.size(); i++) {
					((Player)players.get(i)).getDiplomacy().clear();
				}
			}

			// Step 8: set the stance between all slots
			if (state.getSettings().isDeclareWar()) {
				SlotList players = state.getSlots();
				for (int i = 0; i < players.size(); i++) {
					Diplomacy current = ((Player)players.get(i)).getDiplomacy();
					// Each slot's diplomacy is reset, then every pair of distinct slots gets
					// AT_PEACE with duration 0.
					current.clear();
					for (int j = 0; j < players.size(); j++) {
						if (i != j) {
							Player other = (Player)players.get(j);
							
							current.setRelation(other, DiplomaticStance.AT_PEACE);
							current.setDuration(other, 0);
						}
					}
				}
			}
			
			// Step 9: adjust initial money to new level (if needed)
			if (state.getSettings().getStartMoney() >= 0L) {
				// A negative start money leaves each slot's money as it is. A value of 0 or more
				// replaces it on every slot.
				long money = state.getSettings().getStartMoney();
				SlotList players = state.getSlots();
				for (int i = 0; i < players.size(); i++) {
					((Player)players.get(i)).setMoney(money);
				}
			}

			// set turn
			state.setTurn(1);

			// reset stats
			state.getGoal().reset();
			state.getStats().reset();
			
			// apply all triggers on a clone
			GameState2 clone = state.clone();
			CommandList allCommands = new CommandList();
			TriggerList triggers = clone.getTriggers();
			for (int t = 0; t < triggers.size(); t++) {
				TurnTrigger trigger = (TurnTrigger)triggers.get(t);
				CommandList commands = trigger.trigger(clone);
				allCommands.addAll(commands);
			}

			// start the clock
			if (state.getSettings().getTurnTimer() != null) {
				Clock clock = new Clock();
				state.getSettings().getTurnTimer().applyDuration(clock);
				state.getSettings().setNextTurn(clock);
			}
			
			// save game
			store.push(state);
			// processTurn later reads these commands with fetch(turn) and applies them to this
			// state.
			store.put(state.getTurn(), allCommands);
			
			// update settings
			EntryRecord entry = store.getEntry();
			BitFlags flags = entry.getFlags();
			// The flags are taken from the clone, so they reflect the effects of the triggers.
			flags.setBit(SettingsCodec.ROLE_NONE, clone.getSlots().isFull());
			flags.setBit(SettingsCodec.ROLE_LEADER, clone.getGoal().isMet());
			flags.setBit(SettingsCodec.ROLE_MEMBER, clone.getSettings().isRated());
			store.putSettings(SettingsCodec.formatPair(state.getTurn(), state.getSettings().getNextTurn()), flags); // overwrites existing settings
			
			// add clock
			store.attach(state.getSettings().getNextTurn());
			
			// notify players
			ItemLookup itemLookup = store.getItemLookup();
			Messenger messenger = store.getMessenger();
			// No notices are sent unless both the item lookup and the messenger exist.
			if (itemLookup != null && messenger != null) {
				// get all the players
				AccountKey keys = state.getSlots().getAccounts();
				
				// get messaging info
				MapList settingsStr = itemLookup.findItemInfo(keys);
				MapList serverInfos = itemLookup.findItem(keys);
				
				// send message to room members
				String subject = "Start of " + entry.getName();
				String message = 
					"The following game has started: " + entry.getName() + ".\n" +
					"\n" +
					"Please login and play. May your endeavors be victorious!\n";
				for (int i = 0; i < keys.size(); i++) {
					// The results of findItemInfo and findItem are read at the same index as keys.
					Transaction transaction = (Transaction)settingsStr.get(i);
					if (transaction.getNotificationFlags().hasBit(StateCodes.NOTIFY_ENABLED) && transaction.getNotificationFlags().hasBit(StateCodes.NOTIFY_GAME_START)) {
						messenger.send((Player2)keys.get(i), (ServerInfo)serverInfos.get(i), subject, message);
					}
				}
			}
		}
	}
	
	/**
	 * Advances a running game by one turn. It applies the commands stored for the top state's
	 * turn, then builds the next turn's commands from all queued actions. Nothing is stored when
	 * the turn is 0 or the game is already over.
	 */
	public static void processTurn(IndexedStore store) throws DataException {
		// load the current state
		GameState2 curState = (GameState2)store.peek();
		// work on a clone
		GameState2 state = curState.clone();
		if (state.getTurn() > 0) { // only process when running
			// read commands, apply and overwrite 
			CommandList commands = (CommandList)store.fetch(state.getTurn());
			if (commands != null) {
				// only apply commands when we already had some
				commands.runAll(state);
			} else {
				// create if none already found from previous
				commands = new CommandList();
			}
			
			// process when in running state
			if (!state.getGoal().isMet()) {
				// process the actions and generate all the commands
				
				// set turn
				state.setTurn(state.getTurn() + 1);
	
				// collect all actions
				Map entries = store.entries();
				ItemList actions = new ItemList();
				for (java.util.Iterator it = entries.entrySet().iterator(); it.hasNext(); ) {
					java.util.Map.Entry entry = (java.util.Map.Entry)it.next();
					actions.addAll((ItemList)entry.getValue());
				}
				
				// get sequence of players
				SlotList players = state.getSlots();
				
				// number of provinces per slot, in slot order
				List order = new ArrayList();
				// order holds each slot's province count in slot order, for example [3, 0, 2], for
				// use by the comparator.
				for (int i = 0; i < players.size(); i++) {
					// count the provinces
					int count = state.provincesOf((Player)players.get(i)).size();
					order.add(count);
				}
				
				// sort using order comparator
				Collections.sort(actions, new ActionOrderComparator(state, order, players));
				
				// process the actions and generate the commands
				GameState2 clone = state.clone();
				// The commands just applied are discarded, and the list is refilled for the new
				// turn.
				commands.clear();
				for (int i = 0; i < actions.size(); i++) {
					Action action = (Action)actions.get(i);
					// Actions produce their commands first, then triggers, then income and upkeep,
					// in that order.
					commands.addAll(action.resolve(clone));
				}
				
				// apply all triggers
				TriggerList triggers = clone.getTriggers();
				for (int t = 0; t < triggers.size(); t++) {
					TurnTrigger trigger = (TurnTrigger)triggers.get(t);
					CommandList cmds = trigger.trigger(clone);
					commands.addAll(cmds);
				}
				
				// calculate incomes
				commands.add(TurnUpdater.create(clone));
				
				// calculate upkeep
				commands.add(UpkeepCalculator.calculate(clone));
	
				// check game over
				if (clone.getGoal().isMet()) {				
					EventList results = new EventList();
					if (clone.getSettings().isTeamPlay()) {
						// team play
						ItemCollection slots = clone.getGoal().getTeamSlots();
						for (int i = 0; i < slots.size(); i++) {
							TeamSlot slot = (TeamSlot)slots.get(i);
							SlotList members = clone.getTeamSlots(slot.getTeam());
							for (int j = 0; j < members.size(); j++) {
								Player sli = (Player)members.get(j);
								// Slots without an account get no result, so they never enter
								// ratings, awards or records.
								if (sli.getAccount() != null) {
									// skip slots without account
									Result result = new Result();
									result.setRank(slot.getRank());
									result.setAccount(sli.getAccount());
									results.add(result);
								}
							}
						}
					} else {
						// single player
						FilteredList wins = clone.getGoal().getRanking();
						for (int i = 0; i < wins.size(); i++) {
							EntityHolder win = (EntityHolder)wins.get(i);
							Player sli = win.getEntity();
							if (sli.getAccount() != null) {
								// skip slots without account
								Result result = new Result();
								result.setRank(win.getRank());
								result.setAccount(sli.getAccount());
								results.add(result);							
							}
						}
					}

					// update rating if needed - and if we have at least 2 players in the game
					if (clone.getSettings().isRated() && clone.getSlots().getAccounts().size() >= 2) {
						// get all the players
						AccountKey keys = clone.getSlots().getAccounts();
		
						// update the default rating
						RatingStore ratingStore = store.getRatingStore(1L);
						if (ratingStore != null) {
						    Scores oldRatings = ratingStore.loadRatings(keys);
							
							Scores newRatings = GlickoRatingUtil.updateRatings(results, oldRatings); 
							
							try {
								ratingStore.saveRatings(newRatings);
							} catch (com.elvovex.lib.data.score.control.RatingException e) {
								throw new DataException(e);
							}

							// update overall change for all players
							SlotList stateSlots = state.getSlots();
							for (int i = 0; i < keys.size(); i++) {
								Player2 key = (Player2)keys.get(i);
								Player sli = stateSlots.findByPlayer(key);
								// A player with no earlier rating counts as 900. For example, a
								// new rating of 915 gives a change of +15.
								double oldRating = (oldRatings.scoreOf(key) == null ? GlickoRatingUtil.INITIAL_RATING : oldRatings.scoreOf(key).getValue());
								double newRating = (newRatings.scoreOf(key).getValue());
								// Changes are written to the slots of state rather than the clone,
								// because state is what gets pushed.
								sli.setRatingOverallChange(newRating - oldRating);
							}
						}

						// update glicko XOR kran (for team play) - for season game type
						Scores newSeasonRatings = null;
						long ratingId;
						// The season rating uses store 3 with KranRatingUtil for team play, and
						// store 2 with GlickoRatingUtil otherwise.
						if (clone.getSettings().isTeamPlay()) {
							ratingId = 3L;
						} else {
							ratingId = 2L;
						}
						RatingStore seasonStore = store.getRatingStore(ratingId);
						if (seasonStore != null) {
						    Scores oldRatings = seasonStore.loadRatings(keys);
							
						    if (clone.getSettings().isTeamPlay()) {
						    	newSeasonRatings = KranRatingUtil.updateRatings(results, oldRatings);
						    } else {
						    	newSeasonRatings = GlickoRatingUtil.updateRatings(results, oldRatings);
						    }
							
							try {
								seasonStore.saveRatings(newSeasonRatings);
							} catch (com.elvovex.lib.data.score.control.RatingException e) {
								throw new DataException(e);
							}
							
							// update season change for all players
							SlotList stateSlots = state.getSlots();
							for (int i = 0; i < keys.size(); i++) {
								Player2 key = (Player2)keys.get(i);
								Player sli = stateSlots.findByPlayer(key);
								double oldRating = (oldRatings.scoreOf(key) == null ? GlickoRatingUtil.INITIAL_RATING : oldRatings.scoreOf(key).getValue());
								double newRating = (newSeasonRatings.scoreOf(key).getValue());
								sli.setRatingSeasonChange(newRating - oldRating);
							}
							
							// update score record
							try {
								GameArchive valueStore = store.getClan(1L);
								if (valueStore != null) {
									TagRef season;
									if (clone.getSettings().isTeamPlay()) {
										season = valueStore.tagFor(2L);
									} else {
										season = valueStore.tagFor(1L);
									}
									
									for (int i = 0; i < results.size(); i++) {
										Player2 key = ((Result)results.get(i)).getAccount();
				
										// get score
										Score score = newSeasonRatings.scoreOf(key);
										
										// update record
										ValueBinding binding = valueStore.findBinding(key, season);
										if (binding == null) {
											// create new
											binding = new ValueBinding();
											binding.setAccount(key);
											binding.setTag(season);
											binding.setValue(score.getValue());
											valueStore.add(binding);
										} else {
											// update existing - if higher
											if (binding.getValue() < score.getValue()) {
												binding.setValue(score.getValue());
												valueStore.update(binding);
											}
										}
									}
								}
							} catch (GameException2 e) {
								throw new DataException(e);
							}
						}
						
						// update awards
						try {
							ItemRepository repository = store.getDetail(1L);
							if (repository != null) {
								MessageUtil.addToLedger(repository, repository.getUnit(1L), results.findByTurn(1L));
							}
						} catch (RepositoryException e) {
							throw new DataException(e);
						}
						
						// record the winners
						try {
							ResultHandler3 recorder = store.getZone(1L);
							if (recorder != null) {
								MessageUtil.sendNotification(recorder, "Game " + clone.getName() + " won by: ", results.findByTurn(1L));
							}
						} catch (HandlerException e) {
							throw new DataException(e);
						}
					}
					
					// save turn record
					TurnRecord turnRecord = new TurnRecord();
					turnRecord.setEntry(store.getEntry());
		
					// set results
					turnRecord.setResults(results);
		
					// save turn
					store.saveTurnRecord(turnRecord);
				}
	
				// recreate clock for next game turn
				if (state.getSettings().getTurnTimer() != null) {
					// A finished game has its clock cleared instead of a new one created.
					if (!clone.getGoal().isMet()) {
						Clock clock = new Clock();
						state.getSettings().getTurnTimer().applyDuration(clock);
						state.getSettings().setNextTurn(clock);
					} else {
						// won't be needing this anymore (since game is done)
						state.getSettings().setNextTurn((Clock)null);
					}
				}
				
				// save state and commands
				store.push(state);
				store.put(state.getTurn(), commands);
				
				// cleanup previous (to save space)
				store.clear();
				// Removes the stored commands of the previous turn, so only the newest turn's
				// commands remain.
				store.remove(state.getTurn() - 1);
				
				// update settings
				EntryRecord entry = store.getEntry();
				BitFlags flags = entry.getFlags();
				// From turn 3 on, this flag is set even when slots are still open.
				flags.setBit(SettingsCodec.ROLE_NONE, clone.getSlots().isFull() || state.getTurn() >= 3); 
				flags.setBit(SettingsCodec.ROLE_LEADER, clone.getGoal().isMet());
				flags.setBit(SettingsCodec.ROLE_MEMBER, clone.getSettings().isRated());
				store.putSettings(SettingsCodec.formatPair(state.getTurn(), state.getSettings().getNextTurn()), flags); // overwrites existing settings
	
				// update the flags of all slots with an account
				SlotList slots = clone.getSlots();
				for (int i = 0; i < slots.size(); i++) {
					Player player = (Player)slots.get(i);
					if (player.getAccount() != null) {
						BitFlags f = new BitFlags();
						f.setBit(SettingsCodec.MODE_DEFAULT, true);
						// The alternate mode bit marks accounts whose slot is not active.
						f.setBit(SettingsCodec.MODE_ALTERNATE, !player.isAlive());
						store.setFlags(player.getAccount(), f);
					}
				}
				
				// set new clock
				if (!clone.getGoal().isMet()) {
					store.attach(state.getSettings().getNextTurn());
				} else {
					store.attach((Clock)null);
				}
				
				// notify players
				ItemLookup itemLookup = store.getItemLookup();
				Messenger messenger = store.getMessenger();
				// Turn notices go out only when the turn timer lasts at least 86400, matching the
				// daily-cycle rule in the trailing comment.
				if (itemLookup != null && messenger != null && state.getSettings().getTurnTimer() != null && (state.getSettings().getTurnTimer().getDuration() >= 86400)) { // only notify on daily cycles and up
					// get all the players
					AccountKey keys = state.getSlots().getAccounts();
					
					// get messaging info
					MapList settingsStr = itemLookup.findItemInfo(keys);
					MapList serverInfos = itemLookup.findItem(keys);
		
					// send message to room members
					String subject = "Turn " + state.getTurn() + " for " + entry.getName();
					String message = 
						"Turn " + state.getTurn() + " has begun for game: " + entry.getName() + ".\n" +
						"\n" +
						"Please login and play.\n";
					for (int i = 0; i < keys.size(); i++) {
						Transaction transaction = (Transaction)settingsStr.get(i);
						if (transaction.getNotificationFlags().hasBit(StateCodes.NOTIFY_ENABLED) && transaction.getNotificationFlags().hasBit(StateCodes.NOTIFY_GAME_TURN)) {
							Player2 key = (Player2)keys.get(i);
							Player sli = state.getSlots().findByPlayer(key);
							// notify only active slots
							if (sli.isAlive()) {
								messenger.send(key, (ServerInfo)serverInfos.get(i), subject, message);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Changes the given state in place so that little about other slots remains. Money, morale,
	 * tax, spending, moves and notices of every other slot are zeroed.
	 */
	public static void resetOtherSlots(GameState2 state, Player slot) {
		if (!state.getSettings().isGodMode()) {
			// hide nations this slot cannot see
			OverlappingList nations = state.getNations();
			for (int i = 0; i < nations.size(); i++) {
				Nation nation = (Nation)nations.get(i);
				// Outside god mode, every nation not visible to slot loses its fortification and its
				// military is set to 0.
				if (!nation.isVisibleTo(slot)) {
					nation.setFortified(false);
					nation.setMilitary(0);
				}
			}
		}
		
		// delete all details about other slots
		SlotList slots = state.getSlots();
		for (int i = 0; i < slots.size(); i++) {
			Player other = (Player)slots.get(i);
			if (other != slot) {
				// all the money
				other.setMoney(0L);
				
				// clear slot details
				other.setMorale(0);
				other.setTaxRate(0);
				other.getNoticeList().clear();
				
				// clear action details
				other.setSpendingEconomy(0);
				other.setMoves(0);
				other.setSpendingMilitary(0);

				// clear nation
				Nation nation = other.getRulerPosition();
				if (nation != null) {
					// Another slot keeps its nation only when that nation is visible to slot.
					if (!nation.isVisibleTo(slot)) {
						other.setRulerPosition((Nation)null);
					}
				}
			}
		}
	}

	/**
	 * Builds the invite text. The turn timer must be set. The password line is added only for a
	 * non-null password, but the message always ends with a newline.
	 */
	public static String buildInviteMessage(Player2 owner, String value, String password, GameState2 state) {
		return 
			owner.getName() + " invites you to join \"" + value + "\":\n" +
			"\n" +
			"Map: " + state.getSettings().getMapName() + " => " + state.getSettings().getScenario() + "\n" +
			"Type: " + state.getGoal().getName() + ", " + DurationFormat.format(state.getSettings().getTurnTimer().getDuration()) + ", " + state.getSlots().size() + " players\n" +
			(password != null ? "Password: " + password : "") + "\n";
	}

	/**
	 * Joins the localized labels of the enabled options with ", ". When no option applies, the N/A
	 * label is returned.
	 */
	public static String describeOptions(GameState2 state) {
 		MatchSettings settings = state.getSettings();
		StringSet options = new StringSet();
	
		if (settings.isRated()) {
			// rated
			options.add(Messages.get("label.Rated[i18n]: Rated"));
		}
		if (settings.isTeamPlay()) {
			// teamplay (kran)
			options.add(Messages.get("label.TeamPlay[i18n]: Team Play"));
		}
		if (settings.isRandomPlacement()) {
			// randomplacement
			options.add(Messages.get("label.RandomPlacement[i18n]: Random Placement"));
		}
		if (settings.isRandomFill()) {
			// random fill
			options.add(Messages.get("label.RandomFill[i18n]: Random Fill"));
		}
		if (settings.isRandomEvents()) {
			// randomevents
			options.add(Messages.get("label.RandomEvents[i18n]: Random Events"));
		}
		if (settings.isGodMode()) {
			// godmode
			options.add(Messages.get("label.GodMode[i18n]: God Mode"));
		}
		if (settings.isNoEmpireManagement()) {
			// no empire management
			options.add(Messages.get("label.NoEmpireManagement[i18n]: No Empire Management"));
		}
		if (settings.isNoDiplomacy()) {
			// no diplomacy
			options.add(Messages.get("label.NoDiplomacy[i18n]: No Diplomacy"));
		}
		if (settings.isDeclareWar()) {
			// declare war
			options.add(Messages.get("label.DeclareWar[i18n]: Declare War"));
		}
		// These two checks are inverted: the label shows when the setting is off.
		if (!settings.isBasicActions()) {
			// extended actions
			options.add(Messages.get("label.ExtendedActions[i18n]: Extended Actions"));
		}
		if (!settings.isStandardOptions()) {
			options.add(Messages.get("label.LegacyOptions[i18n]: Legacy Options"));
		}
		if (state.getGoal().getMaxTurn() > 0) {
			// turnlimit
			options.add(Messages.get("label.MaxTurnsX[i18n]: Max Turns: {0}", state.getGoal().getMaxTurn()));
		}
		
		// description string
		String desc;
		if (options.size() > 0) {
			desc = options.get(0);
			for (int i = 1; i < options.size(); i++) {
				desc += ", " + options.get(i);
			}
		} else {
			desc = Messages.get("label.NA[i18n]: N/A");
		}
		
		return desc;
	}
}
