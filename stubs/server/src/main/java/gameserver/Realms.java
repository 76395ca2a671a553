package gameserver;

import app.game.BitFlags;
import app.game.Clock;
import app.game.DataReader;
import app.game.DataWriter;
import app.game.Entry;
import app.game.EntryRecord;
import app.game.EntryRecordCodec;
import app.game.Event;
import app.game.GameRules;
import app.game.GameState2;
import app.game.GameStateIo;
import app.game.IndexedStore;
import app.game.ItemList;
import app.game.ListCodec;
import app.game.PairCodec;
import app.game.Player;
import app.game.Player2;
import app.game.SaveGameIO;
import app.game.SettingsCodec;
import app.game.Team;
import app.game.ValueCodec;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

/**
 * Part of the game server stand-in: the game realms (universe1/con/realmN + g, m, t). Games are run
 * by the client's own GameRules (create, join, start, orders, turns); tourneys are only kept (the
 * stand-in starts no tourney rounds, so a tourney has no games).
 */
class Realms {

	static final String NO_PERMISSION = "error.NoPermission[i18n]: No permission.";

	/** Where a finished game's new ratings and winners go. */
	final Rankings rankings;

	Realms(Rankings rankings) {
		this.rankings = rankings;
	}

	void register(GameServerStandIn server) {
		for (Event event : new Event[] {Event.MOBILE, Event.CASUAL, Event.STANDARD, Event.CLAN, Event.TOURNEY, Event.LEAGUE}) {
			new Realm(server, event).register();
		}
	}

	/** One game: its record, its state and the turn's commands, orders and flags by player. */
	static class Game implements IndexedStore {
		final EntryRecord entry = new EntryRecord();
		String password;
		Object state;
		Clock deadline;
		final Map<Long, Object> commands = new HashMap<>();
		final Map<Player2, Object> orders = new LinkedHashMap<>();
		final Map<Player2, BitFlags> flags = new LinkedHashMap<>();
		Rankings rankings;

		GameState2 state() {
			return (GameState2) state;
		}

		public EntryRecord getSession() { return entry; }
		public Object peek() { return state; }
		public void push(Object o) { state = o; }
		public Object fetch(long turn) { return commands.get(turn); }
		public void put(long turn, Object o) { commands.put(turn, o); }
		public void remove(long turn) { commands.remove(turn); }
		public void assign(Player2 player, Object o) { orders.put(player, o); }
		public Map entries() { return orders; }
		public void removeFor(Player2 player) { orders.remove(player); }
		public void clear() { orders.clear(); }
		public void attach(Clock clock) { deadline = clock; }
		public void registerGame(String map, String type, String text, String record) {
			entry.setTitle(map);
			entry.setTag(type);
			entry.setText(text);
			entry.setLabel(record);
		}
		public void putSettings(String turn, BitFlags f) {
			entry.setNote(turn);
			entry.setFlags(f);
		}
		public void saveTurnRecord(app.game.TurnRecord panel) { }
		public app.game.AccountKey findRelation(BitFlags value, BitFlags mask) {
			app.game.AccountKey keys = new app.game.AccountKey();
			flags.forEach((p, f) -> {
				if (matches(f, value, mask)) {
					keys.add(p);
				}
			});
			return keys;
		}
		public BitFlags flagsFor(Player2 player) { return flags.get(player); }
		public void setFlags(Player2 player, BitFlags f) { flags.put(player, f); }
		public app.game.ItemLookup getGame() { return null; }
		public app.game.Messenger getPlayers() { return null; }
		public app.game.GameArchive getClan(long id) { return null; }
		public app.game.ResultHandler3 getZone(long id) { return rankings.events(id); }
		public com.elvovex.lib.data.score.control.RatingStore getScoreBoard(long id) { return rankings.ratings(id); }
		public app.game.ItemRepository getDetail(long id) { return null; }

		/** Runs the turn once it is due: its clock ran out, or all living players sent orders (untimed or fast turns). */
		void tick() throws IOException {
			GameState2 s = state();
			if (s.getTurn() == 0 || s.getGoal().isMet()) {
				return;
			}
			boolean all = false;
			for (Player slot : s.getSlots()) {
				if (slot.getAccount() != null && slot.isAlive()) {
					all = orders.containsKey(slot.getAccount());
					if (!all) {
						break;
					}
				}
			}
			boolean early = s.getSettings().getTurnTimer() == null || s.getSettings().isUpdateEarly();
			if ((deadline != null && deadline.getTime() <= System.currentTimeMillis()) || (all && early)) {
				try {
					GameRules.processTurn(this);
				} catch (app.game.DataException e) {
					throw new IOException(e);
				}
			}
		}

		void count() {
			entry.setPlayerCount(state().getSlots().stream().filter(p -> p.getAccount() != null).count());
			entry.getFlags().setBit(SettingsCodec.ROLE_NONE, state().getSlots().isFull());
		}
	}

	/** A tourney: its record, the game state its rounds are played with and its players' flags. */
	record Tourney(Entry entry, String password, GameState2 template, Map<Player2, BitFlags> players) {
	}

	/** Flag query of the realm services: (flags & mask) == value; a missing mask or value takes all. */
	static boolean matches(BitFlags f, BitFlags value, BitFlags mask) {
		return f != null && (mask == null || value == null || (f.getBits() & mask.getBits()) == value.getBits());
	}

	class Realm {
		final GameServerStandIn server;
		final Event event;
		final String path;
		final Map<Long, Game> games = new LinkedHashMap<>();
		final Map<Long, Tourney> tourneys = new LinkedHashMap<>();
		long nextId = 1;

		Realm(GameServerStandIn server, Event event) {
			this.server = server;
			this.event = event;
			this.path = "con/realm" + event.getId();
		}

		boolean admin(Accounts.Account a) {
			return a.options.getRules() != null && a.options.getRules().containsAll(event.getFlag());
		}

		Game game(EntryRecord ref) throws IOException {
			Game g = ref == null ? null : games.get(ref.getId());
			if (g != null) {
				g.tick();
			}
			return g;
		}

		Tourney tourney(Entry ref) {
			return ref == null ? null : tourneys.get(ref.getId());
		}

		void register() {
			registerStore();
			registerGames();
			if (event == Event.TOURNEY || event == Event.LEAGUE) {
				registerTourneys();
				new Walls().register(server, path + "t");
			}
		}

		/** "g": the game store (RemoteProxy) that GameHost plays through. */
		void registerStore() {
			String g = path + "g";
			server.serve(g, 0, (in, out) -> out.writeLong(System.currentTimeMillis()));
			server.serve(g, 1, (in, out) -> {
				server.session(in);
				Game game = games.get(in.readLong());
				EntryRecordCodec.write(out, game == null ? null : game.entry);
			});
			// read: the game state
			gameCommand(g, 9, (in, out, caller, game) -> {
				out.writeBoolean(true);
				SaveGameIO.writeGame(out, game.state());
			});
			// readAt: the commands of a turn
			gameCommand(g, 10, (in, out, caller, game) -> {
				Object commands = game.fetch(in.readLong());
				out.writeBoolean(true);
				writeList(out, EVENTS, (List<?>) commands, true);
			});
			// write: the player's orders of the turn
			gameCommand(g, 12, (in, out, caller, game) -> {
				ItemList<Object> orders = new ItemList<>();
				orders.addAll(readList(in, ORDERS));
				BitFlags f = game.flags.get(caller.id);
				if (f == null || game.state().getTurn() == 0 || f.hasBit(SettingsCodec.MODE_ALTERNATE)) {
					GameServerStandIn.fail(out, "error.NotPlaying[i18n]: You are not playing in this game.");
					return;
				}
				GameRules.addPlayerToGame(game, caller.id, orders);
				game.tick();
				out.writeBoolean(true);
			});
			// delete: the owner deletes the game (join screen)
			gameCommand(g, 13, (in, out, caller, game) -> delete(out, caller, game));
			// reset: the owner starts the game; in a running game the player's orders are reset
			gameCommand(g, 15, (in, out, caller, game) -> {
				if (game.state().getTurn() == 0) {
					if (!caller.id.equals(game.entry.getPlayer())) {
						GameServerStandIn.fail(out, NO_PERMISSION);
						return;
					}
					GameRules.startGame(game, game.state());
				} else if (game.flags.containsKey(caller.id)) {
					GameRules.markPlayerReady(game, caller.id);
				}
				out.writeBoolean(true);
			});
			// submitTurn: the player is done with the turn; the turn runs once due
			gameCommand(g, 16, (in, out, caller, game) -> out.writeBoolean(true));
		}

		void delete(DataWriter out, Accounts.Account caller, Game game) throws IOException {
			if (!caller.id.equals(game.entry.getPlayer()) && !admin(caller)) {
				GameServerStandIn.fail(out, "error.NoPermissionToDeleteGame[i18n]: No permission to delete the game.");
			} else {
				games.remove(game.entry.getId());
				out.writeBoolean(true);
			}
		}

		interface GameCommand {
			void run(DataReader in, DataWriter out, Accounts.Account caller, Game game) throws IOException;
		}

		/** A command that reads the session and a game record first and answers with a success flag. */
		void gameCommand(String p, int command, GameCommand body) {
			server.serve(p, command, (in, out) -> {
				Accounts.Account caller = server.session(in);
				Game game = game(EntryRecordCodec.read(in));
				if (caller == null) {
					GameServerStandIn.fail(out, NO_PERMISSION);
				} else if (game == null) {
					GameServerStandIn.fail(out, "error.NoGame[i18n]: The game does not exist.");
				} else {
					body.run(in, out, caller, game);
				}
			});
		}

		List<EntryRecord> gamesWhere(Predicate<Game> test) throws IOException {
			List<EntryRecord> found = new ArrayList<>();
			for (Game g : new ArrayList<>(games.values())) {
				g.tick();
				if (test.test(g)) {
					found.add(g.entry);
				}
			}
			return found;
		}

		/** Reads the optional Filter (TeamDataIo's layout): the markers as in matches; secondaryOwner's own entries are left out. */
		BiPredicate<BitFlags, Map<Player2, BitFlags>> filter(DataReader in) throws IOException {
			if (!in.readBoolean()) {
				return (f, players) -> true;
			}
			PairCodec.read(in);
			Player2 other = PairCodec.read(in);
			in.readString();
			in.readString();
			BitFlags mask = in.readFlags();
			BitFlags value = in.readFlags();
			return (f, players) -> matches(f, value, mask) && (other == null || !players.containsKey(other));
		}

		/** The common queries of "m" (AbstractRemoteService): games by name, by player flags, by filter. */
		void registerGames() {
			String m = path + "m";
			server.serve(m, 0, (in, out) -> out.writeLong(System.currentTimeMillis()));
			server.serve(m, 2, (in, out) -> {
				server.session(in);
				String name = in.readString();
				List<EntryRecord> found = gamesWhere(g -> g.entry.getName().equals(name));
				EntryRecordCodec.write(out, found.isEmpty() ? null : found.get(found.size() - 1));
			});
			for (int command : new int[] {4, 5}) {
				server.serve(m, command, (in, out) -> {
					server.session(in);
					Player2 player = PairCodec.read(in);
					BitFlags value = in.readFlags();
					BitFlags mask = in.readFlags();
					page(in, out, command == 4, gamesWhere(g -> matches(g.flags.get(player), value, mask)), EntryRecordCodec::write);
				});
			}
			for (int command : new int[] {6, 7}) {
				server.serve(m, command, (in, out) -> {
					server.session(in);
					BiPredicate<BitFlags, Map<Player2, BitFlags>> test = filter(in);
					page(in, out, command == 6, gamesWhere(g -> test.test(g.entry.getFlags(), g.flags)), EntryRecordCodec::write);
				});
			}
			server.serve(m, 10, (in, out) -> {
				server.session(in);
				Game game = game(EntryRecordCodec.read(in));
				Player2 player = PairCodec.read(in);
				out.writeFlags(game == null ? null : game.flags.get(player));
			});
			if (event == Event.TOURNEY || event == Event.LEAGUE) {
				return;
			}
			// createGame: create a game (name, password, owner, start state)
			server.serve(m, 16, (in, out) -> {
				Accounts.Account caller = server.session(in);
				String name = in.readString();
				String password = in.readString();
				PairCodec.read(in);
				GameState2 state = SaveGameIO.readGame(in);
				if (caller == null || state == null) {
					GameServerStandIn.fail(out, NO_PERMISSION);
				} else if (name == null || name.isBlank()) {
					GameServerStandIn.fail(out, "error.MissingData[i18n]: Please fill in all fields.");
				} else if (games.values().stream().anyMatch(g -> g.entry.getName().equals(name))) {
					GameServerStandIn.fail(out, "error.GameNameTaken[i18n]: A game of this name exists already.");
				} else {
					Game game = new Game();
					game.rankings = rankings;
					game.entry.setId(nextId++);
					game.entry.setName(name);
					game.entry.setEnabled(password != null && !password.isEmpty());
					game.entry.setPlayer(caller.id);
					game.entry.setTime(new Clock(System.currentTimeMillis()));
					game.password = password;
					game.state = state;
					GameRules.saveGameInfo(game, state);
					game.count();
					games.put(game.entry.getId(), game);
					out.writeBoolean(true);
				}
			});
			// deleteGame: delete a game (owner or realm admin)
			server.serve(m, 17, (in, out) -> {
				Accounts.Account caller = server.session(in);
				Game game = game(EntryRecordCodec.read(in));
				if (caller == null || game == null) {
					GameServerStandIn.fail(out, NO_PERMISSION);
				} else {
					delete(out, caller, game);
				}
			});
			// joinGame: join a game (password, slot and team index as DefaultCodec.writeCommand writes them)
			server.serve(m, 18, (in, out) -> {
				Accounts.Account caller = server.session(in);
				Game game = game(EntryRecordCodec.read(in));
				String password = in.readString();
				PairCodec.read(in);
				int slot = in.readInt();
				int team = in.readInt();
				GameState2 s = game == null ? null : game.state();
				Player player = s == null || slot < 0 || slot >= s.getSlots().size() ? null : s.getSlots().get(slot);
				if (caller == null || game == null) {
					GameServerStandIn.fail(out, NO_PERMISSION);
				} else if (game.entry.isEnabled() && !game.password.equals(password)) {
					GameServerStandIn.fail(out, "error.WrongPassword[i18n]: Wrong password.");
				} else if (game.flags.containsKey(caller.id)) {
					GameServerStandIn.fail(out, "error.AlreadyJoined[i18n]: You have joined this game already.");
				} else if (player == null || player.getAccount() != null || !player.isAlive()
						|| (s.getTurn() > 0 && !s.getSettings().isLateJoinable()) || s.getGoal().isMet()) {
					GameServerStandIn.fail(out, "error.SlotTaken[i18n]: The position is not free.");
				} else {
					s = s.clone();
					player = s.getSlots().get(slot);
					player.setAccount(caller.id);
					if (s.getSettings().isTeamPlay() && team >= 0 && team < s.getTeams().size()) {
						player.setTeam((Team) s.getTeams().get(team));
					}
					game.push(s);
					BitFlags f = new BitFlags();
					f.setBit(SettingsCodec.MODE_DEFAULT, true);
					game.flags.put(caller.id, f);
					game.count();
					out.writeBoolean(true);
				}
			});
			// leaveGame: leave a game before its start (the player, or the owner for another)
			server.serve(m, 19, (in, out) -> {
				Accounts.Account caller = server.session(in);
				Game game = game(EntryRecordCodec.read(in));
				Player2 who = PairCodec.read(in);
				if (caller == null || game == null || who == null || (!caller.id.equals(who) && !caller.id.equals(game.entry.getPlayer()))) {
					GameServerStandIn.fail(out, NO_PERMISSION);
				} else if (game.state().getTurn() > 0 || !game.flags.containsKey(who)) {
					GameServerStandIn.fail(out, "error.CannotLeave[i18n]: You cannot leave this game.");
				} else {
					GameState2 s = game.state().clone();
					for (Player p : s.getSlots()) {
						if (who.equals(p.getAccount())) {
							p.setAccount(null);
						}
					}
					game.push(s);
					game.flags.remove(who);
					game.orders.remove(who);
					game.count();
					out.writeBoolean(true);
				}
			});
		}

		interface Item<T> {
			void write(DataWriter out, T item) throws IOException;
		}

		/** Writes found as CursorCodec/ItemListReader read it (or only its size), after offset and limit. */
		<T> void page(DataReader in, DataWriter out, boolean list, List<T> found, Item<T> item) throws IOException {
			if (!list) {
				out.writeLong(found.size());
				return;
			}
			found = found.subList((int) Math.min(in.readLong(), found.size()), found.size());
			found = found.subList(0, (int) Math.min(in.readLong(), found.size()));
			out.writeBoolean(true);
			out.writeInt(found.size());
			for (T e : found) {
				item.write(out, e);
			}
		}

		/** "m" of TOURNEY and LEAGUE (RemoteClient, opcodes 16 + n): the tourneys. */
		void registerTourneys() {
			String m = path + "m";
			// insertRecord: create a tourney (realm admins)
			server.serve(m, 16, (in, out) -> {
				Accounts.Account caller = server.session(in);
				String name = in.readString();
				String password = in.readString();
				PairCodec.read(in);
				GameState2 state = SaveGameIO.readGame(in);
				Entry e = new Entry();
				e.setPrimaryCd(ListCodec.read(in));
				e.setSecondaryCd(ListCodec.read(in));
				e.setPath(in.readString());
				e.setLabel(in.readString());
				e.setTag(in.readString());
				e.setStatus(in.readClock());
				if (caller == null || !admin(caller) || state == null) {
					GameServerStandIn.fail(out, NO_PERMISSION);
				} else if (name == null || name.isBlank() || tourneys.values().stream().anyMatch(t -> t.entry().getName().equals(name))) {
					GameServerStandIn.fail(out, "error.TourneyNameTaken[i18n]: A tournament of this name exists already.");
				} else {
					// The game record GameRules writes gives the tourney its map, type and settings.
					Game info = new Game();
					GameRules.saveGameInfo(info, state);
					e.setId(nextId++);
					e.setName(name);
					e.setEnabled(password != null && !password.isEmpty());
					e.setOwner(caller.id);
					e.setTitle("0;" + e.getStatus().getValue());
					e.setDescription(info.entry.getTitle());
					e.setNotes(info.entry.getTag());
					e.setSubtitle(info.entry.getLabel());
					e.setMode(new BitFlags());
					tourneys.put(e.getId(), new Tourney(e, password, state, new LinkedHashMap<>()));
					out.writeBoolean(true);
				}
			});
			// clearRecord: delete a tourney (realm admins)
			server.serve(m, 17, (in, out) -> {
				Accounts.Account caller = server.session(in);
				Tourney t = tourney(GameStateIo.readState(in));
				if (caller == null || t == null || !admin(caller)) {
					GameServerStandIn.fail(out, NO_PERMISSION);
				} else {
					tourneys.remove(t.entry().getId());
					out.writeBoolean(true);
				}
			});
			// setFieldTyped: join (the field is the password; NoOpWriter writes no value)
			server.serve(m, 18, (in, out) -> {
				Accounts.Account caller = server.session(in);
				Tourney t = tourney(GameStateIo.readState(in));
				String password = in.readString();
				PairCodec.read(in);
				if (caller == null || t == null) {
					GameServerStandIn.fail(out, NO_PERMISSION);
				} else if (t.entry().isEnabled() && !t.password().equals(password)) {
					GameServerStandIn.fail(out, "error.WrongPassword[i18n]: Wrong password.");
				} else if (ValueCodec.getRound(t.entry()) != 0 || t.players().containsKey(caller.id)) {
					GameServerStandIn.fail(out, "error.CannotJoin[i18n]: You cannot join this tournament.");
				} else {
					t.players().put(caller.id, new BitFlags());
					t.entry().setPlayerCount(t.players().size());
					out.writeBoolean(true);
				}
			});
			// clearField: leave before the first round
			server.serve(m, 19, (in, out) -> {
				Accounts.Account caller = server.session(in);
				Tourney t = tourney(GameStateIo.readState(in));
				PairCodec.read(in);
				if (caller == null || t == null || ValueCodec.getRound(t.entry()) != 0 || t.players().remove(caller.id) == null) {
					GameServerStandIn.fail(out, "error.CannotLeave[i18n]: You cannot leave this tournament.");
				} else {
					t.entry().setPlayerCount(t.players().size());
					out.writeBoolean(true);
				}
			});
			server.serve(m, 20, (in, out) -> {
				server.session(in);
				Tourney t = tourney(GameStateIo.readState(in));
				SaveGameIO.writeGame(out, t == null ? null : t.template());
			});
			server.serve(m, 21, (in, out) -> {
				server.session(in);
				String name = in.readString();
				GameStateIo.writeState(out, tourneys.values().stream().filter(t -> t.entry().getName().equals(name)).map(Tourney::entry).findFirst().orElse(null));
			});
			server.serve(m, 22, (in, out) -> {
				server.session(in);
				Tourney t = tourneys.get(in.readLong());
				GameStateIo.writeState(out, t == null ? null : t.entry());
			});
			for (int command : new int[] {23, 24}) {
				server.serve(m, command, (in, out) -> {
					server.session(in);
					Player2 player = PairCodec.read(in);
					BitFlags value = in.readFlags();
					BitFlags mask = in.readFlags();
					tourneyPage(in, out, command == 23, t -> matches(t.players().get(player), value, mask));
				});
			}
			for (int command : new int[] {25, 26}) {
				server.serve(m, command, (in, out) -> {
					server.session(in);
					BiPredicate<BitFlags, Map<Player2, BitFlags>> test = filter(in);
					tourneyPage(in, out, command == 25, t -> test.test(t.entry().getMode(), t.players()));
				});
			}
			server.serve(m, 28, (in, out) -> {
				server.session(in);
				Tourney t = tourney(GameStateIo.readState(in));
				BitFlags value = in.readFlags();
				BitFlags mask = in.readFlags();
				out.writeLong(t == null ? 0 : t.players().values().stream().filter(f -> matches(f, value, mask)).count());
			});
			server.serve(m, 29, (in, out) -> {
				server.session(in);
				Tourney t = tourney(GameStateIo.readState(in));
				Player2 player = PairCodec.read(in);
				out.writeFlags(t == null ? null : t.players().get(player));
			});
			// readSeries, readSeriesRange: the games of a tourney's rounds; the stand-in starts none
			for (int command : new int[] {31, 32}) {
				server.serve(m, command, (in, out) -> {
					server.session(in);
					out.writeBoolean(true);
					out.writeInt(0);
				});
			}
		}

		void tourneyPage(DataReader in, DataWriter out, boolean list, Predicate<Tourney> test) throws IOException {
			page(in, out, list, tourneys.values().stream().filter(test).map(Tourney::entry).toList(), GameStateIo::writeState);
		}
	}

	// The orders (ActionListWriter's layout) and the turn's commands (EventReader's layout): per type
	// byte the class and its fields in wire order. Most of these classes have no public setters or
	// getters, so their fields are reached by reflection.
	static final String[] ORDERS = {"0 TaxPolicyAction taxRate spendingEconomy spendingMilitary",
			"1 TransferFactory source target ruler military", "2 BuildingCommand province building",
			"3 ConstructBuildingAction province building", "4 RecruitFactory province military",
			"5 MoveArmyAction province military", "6 DiplomacyAction recipient request", "7 CancelRelationAction recipient",
			"8 TradeRequestAction source target recipient", "9 InquiryCommand inquiry confirm", "10 NameFactory recipient text",
			"11 GoldFactory recipient money", "12 EspionageAction objective espionage", "13 SabotageAction objective sabotage",
			"14 AttackOrder province money", "15 ProvinceAction province"};
	static final String[] EVENTS = {"0 TaxSettingsPanel taxRate spendingEconomy spendingMilitary",
			"1 CombatAction source target ruler military", "2 BuildAction province building",
			"3 BuildingDisableAction province building", "4 ReinforceAction province military",
			"5 MilitaryTransferAction province military", "6 ActionCostEvent recipient request", "7 CancelRelationEvent recipient",
			"8 MessageCommand source target recipient", "9 ChoiceAction inquiry confirm", "10 SendMessageAction recipient text",
			"11 MonetarySupportAction recipient money", "12 Effect2 objective espionage", "13 SabotageAction2 objective sabotage",
			"14 MoneyShareEvent province money", "15 PurchaseProvinceAction province", "32 TurnUpdater", "33 UpkeepCalculator",
			"34 MergeArmyAction entity actor reAssigned", "64 TextEntry text", "65 SiegeCommand effect", "66 BattleCommand adjustment"};

	static Field field(Class<?> type, String name) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		return null;
	}

	/** The fields after the type byte: those of the table, then entity (and sequence for orders). */
	static List<Field> fields(Class<?> type, String[] spec, boolean orders) {
		List<Field> list = new ArrayList<>();
		for (int i = 2; i < spec.length; i++) {
			list.add(field(type, spec[i]));
		}
		if (orders) {
			list.add(field(type, "entity"));
			list.add(field(type, "sequence"));
		} else if (app.game.EntityAction.class.isAssignableFrom(type)) {
			list.add(field(type, "entity"));
		}
		return list;
	}

	static List<Object> readList(DataReader in, String[] table) throws IOException {
		if (in.readInt() != 1) {
			throw new IOException("Illegal version encountered.");
		}
		List<Object> list = new ArrayList<>();
		for (int n = in.readInt(); n > 0; n--) {
			byte type = in.readByte();
			try {
				String[] spec = spec(table, type, null);
				Class<?> c = Class.forName("app.game." + spec[1]);
				Object o = c.getDeclaredConstructor().newInstance();
				for (Field f : fields(c, spec, table == ORDERS)) {
					Class<?> t = f.getType();
					f.set(o, t == int.class ? in.readInt() : t == long.class ? in.readLong() : t == boolean.class ? in.readBoolean()
							: t == float.class ? (float) in.readDouble() : t == String.class ? in.readString() : t.getEnumConstants()[in.readInt()]);
				}
				list.add(o);
			} catch (ReflectiveOperationException e) {
				throw new IOException(e);
			}
		}
		return list;
	}

	static void writeList(DataWriter out, String[] table, List<?> list, boolean events) throws IOException {
		out.writeInt(1);
		if (events) {
			out.writeBoolean(list != null);
		}
		if (list == null) {
			return;
		}
		out.writeInt(list.size());
		for (Object o : list) {
			String[] spec = spec(table, -1, o.getClass().getSimpleName());
			out.writeByte(Byte.parseByte(spec[0]));
			try {
				for (Field f : fields(o.getClass(), spec, table == ORDERS)) {
					Object v = f.get(o);
					if (v instanceof Integer i) {
						out.writeInt(i);
					} else if (v instanceof Long l) {
						out.writeLong(l);
					} else if (v instanceof Boolean b) {
						out.writeBoolean(b);
					} else if (v instanceof Float x) {
						out.writeDouble(x);
					} else if (v instanceof Enum<?> e) {
						out.writeInt(e.ordinal());
					} else {
						out.writeString((String) v);
					}
				}
			} catch (IllegalAccessException e) {
				throw new IOException(e);
			}
		}
	}

	static String[] spec(String[] table, int type, String name) throws IOException {
		for (String line : table) {
			String[] spec = line.split(" ");
			if (Integer.parseInt(spec[0]) == type || spec[1].equals(name)) {
				return spec;
			}
		}
		throw new IOException("Not implemented: " + (name == null ? type : name));
	}
}
