/*
 * Keeps clans, clan pages, memberships, join petitions, clan votes and each account's friend and
 * blocked sets in memory, and registers the handlers for con/clanc, con/clanv and con/bond. One
 * counter, nextId, numbers clans, member slots and petitions alike. The members map is keyed by
 * account id, so an account holds at most one membership. Creating a clan makes the caller its
 * OWNER, and an accepted petition adds the petitioner with a null role. Removing the last member
 * also drops the clan's page, votes and petitions. Handlers that change data compare the session's
 * account with the player named in the request, and role checks go through holds. Listing commands
 * share page, which limits start to the list and caps the count at the list size. One method,
 * bonds, builds the add, remove, check and list commands for blocked accounts (0 to 3) and for
 * friends (7 to 10). In the best-rated order, a clan with fewer than seven votes counts as rated
 * 0.
 */
package gameserver;

import app.game.AccountKey;
import app.game.Clan;
import app.game.ClanRole;
import app.game.Clock;
import app.game.DataWriter;
import app.game.ListCodec2;
import app.game.LoadOptions;
import app.game.MailMessage;
import app.game.MapFileCodec;
import app.game.NullableEnumIo;
import app.game.PairCodec;
import app.game.Player2;
import app.game.PlayerProfile;
import app.game.RecordSerializer;
import app.game.Row;
import app.game.Slot;
import app.game.SnapshotCodec;
import app.game.StateSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the game server stand-in: clans with their members, petitions and pages (con/clanc),
 * votes on clans (con/clanv) and each account's friends and blocked accounts (con/bond).
 */
class Clans {

	static final String NO_PERMISSION = "error.NoPermission[i18n]: No permission.";
	static final String NO_CLAN = "error.NoClan[i18n]: No such clan.";

	final Map<Long, Clan> clans = new LinkedHashMap<>();
	final Map<Long, PlayerProfile> pages = new HashMap<>();
	/** Each account's membership, by account id. */
	final Map<Long, Slot> members = new LinkedHashMap<>();
	final List<MailMessage> petitions = new ArrayList<>();
	/** Votes (choice 0 to 5) by clan id, then by voter id. */
	final Map<Long, Map<Long, Integer>> votes = new HashMap<>();
	final Map<Long, Set<Long>> friends = new HashMap<>();
	final Map<Long, Set<Long>> blocked = new HashMap<>();
	private long nextId = 1;

	static <T> List<T> page(List<T> list, long start, long limit) {
		int from = (int) Math.min(Math.max(start, 0), list.size());
		return list.subList(from, (int) Math.min(list.size(), from + Math.max(0, Math.min(limit, list.size()))));
	}

	Clan clan(Clan c) {
		return c == null ? null : clans.get(c.getId());
	}

	Slot stored(Slot slot) {
		return slot == null ? null : members.values().stream().filter(s -> s.getId() == slot.getId()).findFirst().orElse(null);
	}

	Clan clanNamed(String name) {
		return clans.values().stream().filter(c -> c.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	List<Slot> membersOf(Clan clan) {
		return members.values().stream().filter(s -> clan != null && s.getOwner().getId() == clan.getId()).toList();
	}

	/** Whether the account is in the clan with one of the roles. */
	boolean holds(Accounts.Account a, long clan, ClanRole... roles) {
		Slot s = a == null ? null : members.get(a.id.getId());
		return s != null && s.getOwner().getId() == clan && Arrays.asList(roles).contains(s.getRole());
	}

	Slot join(Clan clan, Player2 player, ClanRole role) {
		Slot s = new Slot(nextId++);
		s.setOwner(clan);
		s.setState(player);
		s.setName(player.getName());
		s.setRole(role);
		members.put(player.getId(), s);
		return s;
	}

	MailMessage openPetition(Clan clan, Player2 player) {
		return petitions.stream().filter(p -> clan != null && player != null && p.getClan().getId() == clan.getId()
			&& p.getAccount().getId() == player.getId() && p.getAnswered() == null).findFirst().orElse(null);
	}

	static void writeSlots(DataWriter out, List<Slot> slots) throws IOException {
		out.writeBoolean(true);
		out.writeInt(slots.size());
		for (Slot s : slots) {
			MapFileCodec.write(out, s);
		}
	}

	/** A vote tally in the layout RecordReader reads: clan id, then the count of each choice. */
	void writeTally(DataWriter out, long id) throws IOException {
		out.writeBoolean(true);
		out.writeLong(id);
		for (int choice = 0; choice <= 5; choice++) {
			final int c = choice;
			out.writeLong(votes.getOrDefault(id, Map.of()).values().stream().filter(v -> v == c).count());
		}
	}

	double rating(long id) {
		Map<Long, Integer> v = votes.get(id);
		return v.size() < 7 ? 0 : v.values().stream().mapToInt(Integer::intValue).average().orElse(0);
	}

	void register(GameServerStandIn server) {
		String c = "con/clanc";
		server.serve(c, 0, (in, out) -> {
			Accounts.Account caller = server.session(in);
			String name = in.readString();
			Player2 owner = PairCodec.read(in);
			if (caller == null || owner == null || owner.getId() != caller.id.getId()) {
				GameServerStandIn.fail(out, NO_PERMISSION);
			} else if (name == null || name.isBlank()) {
				GameServerStandIn.fail(out, "error.MissingData[i18n]: Please fill in all fields.");
			} else if (clanNamed(name) != null) {
				GameServerStandIn.fail(out, "error.NameTaken[i18n]: The name is taken already.");
			} else if (members.containsKey(caller.id.getId())) {
				GameServerStandIn.fail(out, "error.InClan[i18n]: You are a member of a clan already.");
			} else {
				Clan clan = new Clan(nextId++);
				clan.setName(name);
				clans.put(clan.getId(), clan);
				PlayerProfile page = new PlayerProfile();
				page.setClanId(clan.getId());
				page.setCreation(new Clock(System.currentTimeMillis()));
				pages.put(clan.getId(), page);
				join(clan, caller.id, ClanRole.OWNER);
				out.writeBoolean(true);
			}
		});
		server.serve(c, 1, (in, out) -> {
			server.session(in);
			RecordSerializer.writeOptional(out, clanNamed(in.readString()));
		});
		server.serve(c, 2, (in, out) -> {
			server.session(in);
			List<Clan> list = new ArrayList<>(clans.values());
			list.sort(Comparator.comparing(Clan::getName, String.CASE_INSENSITIVE_ORDER));
			list = page(list, in.readLong(), in.readLong());
			out.writeBoolean(true);
			out.writeInt(list.size());
			for (Clan clan : list) {
				RecordSerializer.writeOptional(out, clan);
			}
		});
		server.serve(c, 3, (in, out) -> {
			server.session(in);
			out.writeLong(clans.size());
		});
		server.serve(c, 4, (in, out) -> {
			// A member's new role, given by an owner of the clan.
			Accounts.Account caller = server.session(in);
			Slot slot = MapFileCodec.read(in);
			Slot stored = stored(slot);
			if (stored == null || !holds(caller, stored.getOwner().getId(), ClanRole.OWNER)) {
				GameServerStandIn.fail(out, NO_PERMISSION);
			} else {
				stored.setRole(slot.getRole());
				out.writeBoolean(true);
			}
		});
		server.serve(c, 5, (in, out) -> {
			// A member leaves, or an owner removes one; a clan left empty is gone.
			Accounts.Account caller = server.session(in);
			Slot slot = MapFileCodec.read(in);
			Slot stored = stored(slot);
			if (stored == null || caller == null
					|| stored.getState().getId() != caller.id.getId() && !holds(caller, stored.getOwner().getId(), ClanRole.OWNER)) {
				GameServerStandIn.fail(out, NO_PERMISSION);
			} else {
				members.remove(stored.getState().getId());
				if (membersOf(stored.getOwner()).isEmpty()) {
					clans.remove(stored.getOwner().getId());
					pages.remove(stored.getOwner().getId());
					votes.remove(stored.getOwner().getId());
					petitions.removeIf(p -> p.getClan().getId() == stored.getOwner().getId());
				}
				out.writeBoolean(true);
			}
		});
		server.serve(c, 6, (in, out) -> {
			server.session(in);
			Player2 player = PairCodec.read(in);
			MapFileCodec.write(out, player == null ? null : members.get(player.getId()));
		});
		server.serve(c, 7, (in, out) -> {
			server.session(in);
			AccountKey players = new AccountKey();
			ListCodec2.readListInto(in, players);
			List<Slot> list = new ArrayList<>();
			for (Object p : players) {
				Slot s = p == null ? null : members.get(((Player2) p).getId());
				if (s != null) {
					list.add(s);
				}
			}
			writeSlots(out, list);
		});
		server.serve(c, 8, (in, out) -> {
			server.session(in);
			writeSlots(out, page(membersOf(clan(RecordSerializer.readOptional(in))), in.readLong(), in.readLong()));
		});
		server.serve(c, 9, (in, out) -> {
			server.session(in);
			out.writeLong(membersOf(clan(RecordSerializer.readOptional(in))).size());
		});
		server.serve(c, 10, (in, out) -> {
			server.session(in);
			List<Slot> list = membersOf(clan(RecordSerializer.readOptional(in)));
			ClanRole role = NullableEnumIo.readNullableEnum(in);
			writeSlots(out, page(list.stream().filter(s -> s.getRole() == role).toList(), in.readLong(), in.readLong()));
		});
		server.serve(c, 11, (in, out) -> {
			// A petition to join a clan.
			Accounts.Account caller = server.session(in);
			MailMessage petition = StateSerializer.readState(in);
			Clan clan = petition == null ? null : clan(petition.getClan());
			if (caller == null || petition == null || petition.getAccount() == null || petition.getAccount().getId() != caller.id.getId()) {
				GameServerStandIn.fail(out, NO_PERMISSION);
			} else if (clan == null) {
				GameServerStandIn.fail(out, NO_CLAN);
			} else if (members.containsKey(caller.id.getId())) {
				GameServerStandIn.fail(out, "error.InClan[i18n]: You are a member of a clan already.");
			} else if (openPetition(clan, caller.id) != null) {
				GameServerStandIn.fail(out, "error.PetitionPending[i18n]: Your petition is pending already.");
			} else {
				MailMessage stored = new MailMessage();
				stored.setId(nextId++);
				stored.setClan(clan);
				stored.setAccount(caller.id);
				stored.setCreated(new Clock(System.currentTimeMillis()));
				stored.setSubject(petition.getSubject());
				petitions.add(stored);
				out.writeBoolean(true);
			}
		});
		server.serve(c, 12, (in, out) -> {
			// An owner or admin answers a petition; an accepted one makes the petitioner a member.
			Accounts.Account caller = server.session(in);
			MailMessage answer = StateSerializer.readState(in);
			MailMessage stored = answer == null ? null : petitions.stream().filter(p -> p.getId() == answer.getId()).findFirst().orElse(null);
			if (stored == null || !holds(caller, stored.getClan().getId(), ClanRole.OWNER, ClanRole.ADMIN)) {
				GameServerStandIn.fail(out, NO_PERMISSION);
			} else if (stored.getAnswered() != null) {
				GameServerStandIn.fail(out, "error.PetitionAnswered[i18n]: The petition was answered already.");
			} else if (answer.isAccepted() && members.containsKey(stored.getAccount().getId())) {
				GameServerStandIn.fail(out, "error.InClan[i18n]: The player is a member of a clan already.");
			} else {
				stored.setAnswered(new Clock(System.currentTimeMillis()));
				stored.setNote(answer.getNote());
				stored.setAccepted(answer.isAccepted());
				if (answer.isAccepted()) {
					join(stored.getClan(), stored.getAccount(), null);
				}
				out.writeBoolean(true);
			}
		});
		server.serve(c, 13, (in, out) -> {
			server.session(in);
			Clan clan = clan(RecordSerializer.readOptional(in));
			StateSerializer.writeOptional(out, openPetition(clan, PairCodec.read(in)));
		});
		server.serve(c, 14, (in, out) -> {
			server.session(in);
			Clan clan = clan(RecordSerializer.readOptional(in));
			// Newest first.
			List<MailMessage> list = petitions.stream().filter(p -> clan != null && p.getClan().getId() == clan.getId()).toList().reversed();
			list = page(list, in.readLong(), in.readLong());
			out.writeBoolean(true);
			out.writeInt(list.size());
			for (MailMessage p : list) {
				StateSerializer.writeOptional(out, p);
			}
		});
		server.serve(c, 15, (in, out) -> {
			server.session(in);
			Clan clan = clan(RecordSerializer.readOptional(in));
			SnapshotCodec.write(out, clan == null ? null : pages.get(clan.getId()));
		});
		server.serve(c, 16, (in, out) -> {
			server.session(in);
			List<PlayerProfile> list = new ArrayList<>();
			for (int i = in.readInt(); i > 0; i--) {
				Clan clan = clan(RecordSerializer.readOptional(in));
				list.add(clan == null ? null : pages.get(clan.getId()));
			}
			out.writeBoolean(true);
			out.writeInt(list.size());
			for (PlayerProfile p : list) {
				SnapshotCodec.write(out, p);
			}
		});
		server.serve(c, 17, (in, out) -> {
			// The clan page, changed by an owner; the clan id and the founding date stay.
			Accounts.Account caller = server.session(in);
			PlayerProfile page = SnapshotCodec.read(in);
			PlayerProfile stored = page == null ? null : pages.get(page.getClanId());
			if (stored == null || !holds(caller, page.getClanId(), ClanRole.OWNER)) {
				GameServerStandIn.fail(out, NO_PERMISSION);
			} else {
				page.setCreation(stored.getCreation());
				pages.put(page.getClanId(), page);
				out.writeBoolean(true);
			}
		});

		String v = "con/clanv";
		server.serve(v, 0, (in, out) -> {
			Accounts.Account caller = server.session(in);
			Player2 voter = PairCodec.read(in);
			long id = in.readLong();
			int choice = in.readInt();
			if (caller == null || voter == null || voter.getId() != caller.id.getId()) {
				GameServerStandIn.fail(out, NO_PERMISSION);
			} else if (!clans.containsKey(id)) {
				GameServerStandIn.fail(out, NO_CLAN);
			} else if (choice < 0 || choice > 5) {
				GameServerStandIn.fail(out, "error.ChoiceOutOfRange[i18n]: Your selected choice is out of the valid range.");
			} else {
				votes.computeIfAbsent(id, k -> new HashMap<>()).put(voter.getId(), choice);
				out.writeBoolean(true);
			}
		});
		server.serve(v, 2, (in, out) -> {
			// The voter's own choice for each clan, -1 where none.
			Accounts.Account caller = server.session(in);
			Player2 voter = PairCodec.read(in);
			LoadOptions ids = (LoadOptions) in.readMetric();
			boolean own = caller != null && voter != null && voter.getId() == caller.id.getId();
			Row row = new Row();
			for (int i = 0; ids != null && i < ids.value(); i++) {
				row.add(own ? votes.getOrDefault(ids.get(i), Map.of()).getOrDefault(caller.id.getId(), -1) : -1);
			}
			out.writeMetric(row);
		});
		server.serve(v, 6, (in, out) -> {
			server.session(in);
			LoadOptions ids = (LoadOptions) in.readMetric();
			int n = ids == null ? 0 : ids.value();
			out.writeBoolean(true);
			out.writeInt(n);
			for (int i = 0; i < n; i++) {
				writeTally(out, ids.get(i));
			}
		});
		server.serve(v, 7, (in, out) -> {
			// Voted clans, best rated first.
			server.session(in);
			List<Long> ids = new ArrayList<>(votes.keySet());
			ids.sort(Comparator.comparingDouble((Long id) -> rating(id)).thenComparingInt(id -> votes.get(id).size()).reversed());
			ids = page(ids, in.readLong(), in.readLong());
			out.writeBoolean(true);
			out.writeInt(ids.size());
			for (long id : ids) {
				writeTally(out, id);
			}
		});

		String b = "con/bond";
		// Blocked accounts: commands 0 to 3; friends: 7 to 10.
		bonds(server, b, 0, blocked);
		bonds(server, b, 7, friends);
	}

	/** Add, remove, check and list (commands first to first + 3) one kind of an account's bonds. */
	void bonds(GameServerStandIn server, String path, int first, Map<Long, Set<Long>> bonds) {
		for (int command = first; command < first + 2; command++) {
			boolean add = command == first;
			server.serve(path, command, (in, out) -> {
				Accounts.Account caller = server.session(in);
				Player2 account = PairCodec.read(in);
				Accounts.Account other = find(server, PairCodec.read(in));
				if (caller == null || account == null || account.getId() != caller.id.getId()) {
					GameServerStandIn.fail(out, NO_PERMISSION);
				} else if (other == null || other == caller) {
					GameServerStandIn.fail(out, "error.NoAccount[i18n]: No such account.");
				} else {
					Set<Long> set = bonds.computeIfAbsent(caller.id.getId(), k -> new LinkedHashSet<>());
					if (add) {
						set.add(other.id.getId());
					} else {
						set.remove(other.id.getId());
					}
					out.writeBoolean(true);
				}
			});
		}
		server.serve(path, first + 2, (in, out) -> {
			Accounts.Account caller = server.session(in);
			Player2 account = PairCodec.read(in);
			Accounts.Account other = find(server, PairCodec.read(in));
			out.writeBoolean(caller != null && account != null && account.getId() == caller.id.getId() && other != null
				&& bonds.getOrDefault(account.getId(), Set.of()).contains(other.id.getId()));
		});
		server.serve(path, first + 3, (in, out) -> {
			Accounts.Account caller = server.session(in);
			Player2 account = PairCodec.read(in);
			long start = in.readLong();
			long limit = in.readLong();
			if (caller == null || account == null || account.getId() != caller.id.getId()) {
				ListCodec2.writeNullableList(out, null);
			} else {
				AccountKey list = new AccountKey();
				for (long id : page(new ArrayList<>(bonds.getOrDefault(account.getId(), Set.of())), start, limit)) {
					Accounts.Account a = server.accounts.byId(id);
					if (a != null) {
						list.add(a.id);
					}
				}
				ListCodec2.writeNullableList(out, list);
			}
		});
	}

	/** The account by id, else by name (the client tells accounts apart by name). */
	static Accounts.Account find(GameServerStandIn server, Player2 p) {
		if (p == null) {
			return null;
		}
		Accounts.Account a = server.accounts.byId(p.getId());
		return a != null ? a : p.getName() == null ? null : server.accounts.byName(p.getName());
	}
}
