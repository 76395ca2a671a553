package gameserver;

import app.game.AccountIo;
import app.game.AccountKey;
import app.game.Avatar;
import app.game.BitFlags;
import app.game.Clock;
import app.game.Connection;
import app.game.DataReader2;
import app.game.DataWriter;
import app.game.GameOptions;
import app.game.ListCodec2;
import app.game.MapSummary;
import app.game.PairCodec;
import app.game.PayloadCodec;
import app.game.Player2;
import app.game.ProfileIo;
import app.game.RecordCodec3;
import app.game.ServerInfo;
import app.game.StatsCodec;
import app.game.Transaction;
import app.game.Universe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;

/**
 * Part of the game server stand-in: the user service (universe1/con/user). Accounts live in
 * memory; login hands out a session that the other services check.
 */
class Accounts {

	final Map<String, Account> byLogin = new LinkedHashMap<>();
	final Map<String, Account> bySession = new LinkedHashMap<>();
	private long nextId = 1;
	private long loginCount;

	/** One login, as the admin's account view lists them. */
	record Login(long id, long time, String uid, String host, String client) {
	}

	Account bySession(String session) {
		return bySession.get(session);
	}

	Account byId(long id) {
		for (Account a : byLogin.values()) {
			if (a.id.getId() == id) {
				return a;
			}
		}
		return null;
	}

	Account byName(String name) {
		for (Account a : byLogin.values()) {
			if (a.id.getName().equalsIgnoreCase(name)) {
				return a;
			}
		}
		return null;
	}

	Connection open(Account account) {
		Connection session = new Connection();
		session.setIdentifier(account.id);
		session.setName(UUID.randomUUID().toString());
		bySession.put(session.getName(), account);
		return session;
	}

	void register(GameServerStandIn server) {
		String user = "con/user";
		server.serve(user, 0, (in, out) -> {
			Account account = byLogin.get(in.readString());
			if (account == null || !account.password.equals(in.readString())) {
				GameServerStandIn.fail(out, "error.LoginFailed[i18n]: Wrong name or password.");
			} else if (!account.options.isEnabled() || account.options.isBanned()) {
				GameServerStandIn.fail(out, "error.AccountDisabled[i18n]: The account is disabled or banned.");
			} else {
				Connection session = open(account);
				// The client's settings: client info (address|user name), OS info, version and status.
				String host = null, client = null;
				if (in.readBoolean()) {
					host = in.readString();
					in.readString();
					client = in.readString();
				}
				account.logins.add(new Login(++loginCount, System.currentTimeMillis(), session.getName(), host, client));
				out.writeBoolean(true);
				PayloadCodec.write(out, session);
			}
		});
		server.serve(user, 100, (in, out) -> {
			Account account = server.session(in);
			String name = in.readString();
			if (account == null || !account.id.getName().equals(name) || !account.password.equals(in.readString())) {
				GameServerStandIn.fail(out, "error.LoginFailed[i18n]: Wrong name or password.");
			} else {
				out.writeBoolean(true);
				PayloadCodec.write(out, open(account));
			}
		});
		server.serve(user, 2, (in, out) -> {
			String name = in.readString();
			String password = in.readString();
			String email = in.readString();
			String country = in.readString();
			if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
				GameServerStandIn.fail(out, "error.MissingData[i18n]: Please fill in all fields.");
			} else if (byLogin.containsKey(name) || byName(name) != null) {
				GameServerStandIn.fail(out, "error.NameTaken[i18n]: The name is taken already.");
			} else {
				Account account = new Account(new Player2(nextId++, name), name, password);
				// The client shows and saves the account's email as its record's name.
				account.record.setName(email);
				account.record.setCountry(country);
				byLogin.put(name, account);
				out.writeBoolean(true);
			}
		});
		server.serve(user, 7, (in, out) -> {
			Account caller = server.session(in);
			Account account = byId(PairCodec.read(in).getId());
			String password = in.readString();
			if (caller == null || account != caller) {
				GameServerStandIn.fail(out, "error.NoPermission[i18n]: No permission.");
			} else {
				account.password = password;
				out.writeBoolean(true);
			}
		});
		server.serve(user, 8, (in, out) -> {
			// Account retrieval: the real server mails the account's data; here it is only found.
			String email = in.readString();
			if (byLogin.values().stream().anyMatch(a -> email != null && email.equals(a.record.getName()))) {
				out.writeBoolean(true);
			} else {
				GameServerStandIn.fail(out, "error.NoAccount[i18n]: No account for this email.");
			}
		});
		server.serve(user, 11, (in, out) -> {
			server.session(in);
			Account account = byName(in.readString());
			PairCodec.write(out, account == null ? null : account.id);
		});
		server.serve(user, 18, (in, out) -> {
			Account caller = server.session(in);
			Account account = byId(PairCodec.read(in).getId());
			if (caller == null || account == null) {
				GameServerStandIn.fail(out, "error.NoAccount[i18n]: No such account.");
			} else {
				out.writeBoolean(true);
				StatsCodec.write(out, account.record);
			}
		});
		// What an account shows to others (21 profile, 24 details, 30 security) and what its
		// owner saves (20 record, 23 profile, 26 details).
		show(server, 21, (out, a) -> ProfileIo.writeOptionalProfile(out, a == null ? null : a.profile));
		show(server, 24, (out, a) -> AccountIo.writeOptional(out, a == null ? null : a.details));
		show(server, 30, (out, a) -> RecordCodec3.writeRecord(out, a == null ? null : a.options));
		save(server, 20, StatsCodec::read, (a, record) -> a.record = record);
		save(server, 23, ProfileIo::readProfile, (a, profile) -> {
			// The client finds an account's profile by its revision, the account's id.
			profile.setRevision(a.id.getId());
			a.profile = profile;
		});
		save(server, 26, AccountIo::read, (a, details) -> {
			details.setPlayerId(a.id.getId());
			a.details = details;
		});
		server.serve(user, 32, (in, out) -> {
			Account caller = server.session(in);
			GameOptions options = RecordCodec3.readRecord(in);
			// An account's security (enabled, banned, rules) is for user admins to change; its
			// first field is the account's id.
			Account account = options == null ? null : byId(options.getAccountId());
			if (caller == null || account == null || !caller.options.getRules().containsAll(Universe.userAdminFlag)) {
				GameServerStandIn.fail(out, "error.NoPermission[i18n]: No permission.");
			} else {
				account.options = options;
				out.writeBoolean(true);
			}
		});
		server.serve(user, 22, (in, out) -> {
			server.session(in);
			AccountKey users = ListCodec2.readList(in);
			out.writeBoolean(users != null);
			if (users != null) {
				out.writeInt(users.size());
				for (Object id : users) {
					Account account = byId(((Player2) id).getId());
					ProfileIo.writeOptionalProfile(out, account == null ? null : account.profile);
				}
			}
		});
		server.serve(user, 31, (in, out) -> {
			server.session(in);
			AccountKey users = ListCodec2.readList(in);
			out.writeBoolean(users != null);
			if (users != null) {
				out.writeInt(users.size());
				for (Object id : users) {
					Account account = byId(((Player2) id).getId());
					RecordCodec3.writeRecord(out, account == null ? null : account.options);
				}
			}
		});
		server.serve(user, 33, (in, out) -> {
			Account caller = server.session(in);
			Account account = byId(PairCodec.read(in).getId());
			long start = in.readLong();
			long end = in.readLong();
			if (caller == null || account == null) {
				GameServerStandIn.fail(out, "error.NoAccount[i18n]: No such account.");
				return;
			}
			// Newest first.
			List<Login> logins = account.logins.reversed();
			logins = logins.subList((int) Math.min(start, logins.size()), (int) Math.min(end, logins.size()));
			out.writeBoolean(true);
			out.writeBoolean(true);
			out.writeInt(logins.size());
			for (Login login : logins) {
				out.writeBoolean(true);
				out.writeLong(login.id());
				PairCodec.write(out, account.id);
				out.writeClock(new Clock(login.time()));
				out.writeString(login.uid());
				out.writeString(null);
				out.writeString(login.host());
				out.writeString(login.client());
			}
		});
		server.serve(user, 37, (in, out) -> {
			server.session(in);
			BitFlags flags = in.readFlags();
			long start = in.readLong();
			long end = in.readLong();
			AccountKey found = new AccountKey();
			long index = 0;
			for (Account a : byLogin.values()) {
				if (flags != null && a.options.getRules().intersects(flags) && index++ >= start && index <= end) {
					found.add(a.id);
				}
			}
			ListCodec2.writeNullableList(out, found);
		});
		server.serve(user, 44, (in, out) -> {
			Account caller = server.session(in);
			String name = in.readString().toLowerCase();
			long start = in.readLong();
			long end = in.readLong();
			AccountKey found = new AccountKey();
			long index = 0;
			for (Account a : byLogin.values()) {
				if (a.id.getName().toLowerCase().contains(name) && index++ >= start && index <= end) {
					found.add(a.id);
				}
			}
			if (caller == null) {
				GameServerStandIn.fail(out, "error.NoPermission[i18n]: No permission.");
			} else {
				out.writeBoolean(true);
				ListCodec2.writeNullableList(out, found);
			}
		});
	}

	interface Show {
		void write(DataWriter out, Account account) throws IOException;
	}

	interface Read<T> {
		T read(DataReader2 in) throws IOException;
	}

	void show(GameServerStandIn server, int command, Show show) {
		server.serve("con/user", command, (in, out) -> {
			server.session(in);
			show.write(out, byId(PairCodec.read(in).getId()));
		});
	}

	<T> void save(GameServerStandIn server, int command, Read<T> read, BiConsumer<Account, T> store) {
		server.serve("con/user", command, (in, out) -> {
			Account caller = server.session(in);
			T value = read.read(in);
			if (caller == null || value == null) {
				GameServerStandIn.fail(out, "error.NoPermission[i18n]: No permission.");
			} else {
				store.accept(caller, value);
				out.writeBoolean(true);
			}
		});
	}

	/** One user's account and what the user service stores for it. */
	static class Account {
		final Player2 id;
		final String login;
		String password;
		ServerInfo record = new ServerInfo();
		MapSummary profile = new MapSummary();
		Transaction details = new Transaction();
		GameOptions options = new GameOptions();
		final List<Login> logins = new ArrayList<>();

		Account(Player2 id, String login, String password) {
			this.id = id;
			this.login = login;
			this.password = password;
			record.setCreatedAt(System.currentTimeMillis());
			details.setPlayerId(id.getId());
			details.setName(id.getName());
			// A new account's avatar and both flag sets (the first holds its notification choices);
			// its profile carries the account id as its revision (EntryList.findById looks it up).
			profile.setRevision(id.getId());
			profile.setAvatar(new Avatar(0));
			details.setNotificationFlags(new BitFlags(0));
			details.setSecondaryColor(new BitFlags(0));
			// Enabled; the names in the setting gameserver.admins (comma separated) get every
			// admin flag and a meta account.
			options.setAccountId(id.getId());
			options.setEnabled(true);
			boolean admin = Arrays.asList(System.getProperty("gameserver.admins", "").split(",")).contains(id.getName());
			options.setMeta(admin);
			options.setRules(new BitFlags(admin ? 0xFFFFFF : 0));
		}
	}
}
