/*
 * Tests DataAccessor, ServerSession, GuardedService and GameHost against dynamic proxies that
 * record each called method name in a shared list. The recorder answers true for boolean methods
 * and zero for long methods. For other methods it returns the given result when the type matches,
 * and null otherwise. Each test checks the exact order of recorded calls or the values passed
 * along.
 */
package app.game;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Account bonds go to their own server commands; a game host reads and submits turns through its store. */
public class AccountBondsTest {

	/**
	 * Shared by every proxy that recorder makes. JUnit creates a fresh test instance for each test
	 * method, so the list starts empty.
	 */
	private final List<String> calls = new ArrayList<String>();
	private final Player2 me = new Player2(7L, "me");
	private final Player2 other = new Player2(9L, "other");

	private <T> T recorder(Class<T> type, Object result) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, args) -> {
			calls.add(m.getName());
			if (m.getReturnType() == boolean.class) return Boolean.TRUE;
			if (m.getReturnType() == long.class) return 0L;
			return m.getReturnType().isInstance(result) ? result : null;
		}));
	}

	/**
	 * Logs in first, with the repository proxy returning a Connection that holds me, so
	 * DataAccessor has a session to work with. The login calls are then cleared, so the tests see
	 * only the bond commands.
	 */
	private DataAccessor bonds() throws Exception {
		Connection login = new Connection();
		login.setItem(me);
		ServerSession session = new ServerSession(recorder(GameRepository.class, login));
		session.login("me@example.org", "secret", "1.0");
		calls.clear();
		return new DataAccessor(recorder(EntryOperations.class, new AccountKey()), session);
	}

	@Test
	public void friendsAndBlockedUseSeparateCommands() throws Exception {
		DataAccessor bonds = bonds();
		bonds.addFriend(other);
		bonds.removeFriend(other);
		bonds.isFriend(other);
		assertNotNull(bonds.listFriends(0, 10));
		bonds.block(other);
		bonds.unblock(other);
		bonds.isBlocked(other);
		assertNotNull(bonds.listBlocked(0, 10));
		// The list calls reach open commands, and friends and blocked accounts never share a
		// command.
		assertEquals(List.of("addFriend", "removeFriend", "isFriend", "openFriends", "block", "unblock", "isBlocked", "openBlocked"), calls);
	}

	@Test
	public void loginSendsTheClientVersion() throws Exception {
		ServerSettings[] sent = new ServerSettings[1];
		GameRepository repo = (GameRepository) Proxy.newProxyInstance(GameRepository.class.getClassLoader(),
				new Class[] { GameRepository.class }, (p, m, args) -> {
					// Argument index 2 is the settings object that the session builds for login.
					if (m.getName().equals("login")) sent[0] = (ServerSettings) args[2];
					return new Connection();
				});
		ServerSession session = new ServerSession(repo);
		assertFalse(session.isLoggedIn());
		session.login("me@example.org", "secret", "2.5");
		assertTrue(session.isLoggedIn());
		// The version passed to login reaches the settings unchanged, while the client info comes
		// from ClientConfig.
		assertEquals("2.5", sent[0].getVersion());
		assertEquals(ClientConfig.getClientInfo(), sent[0].getClientInfo());
	}

	@Test
	public void guardAcquiresBeforeEveryLoad() throws Exception {
		int[] acquired = new int[1];
		Storable target = recorder(Storable.class, null);
		// The guard counter rises on each service call, so two calls must give 2.
		GuardedService guarded = new GuardedService(target, () -> acquired[0]++) {};
		guarded.getTimestamp();
		guarded.load(new Connection(), 3L);
		assertEquals(2, acquired[0]);
		assertEquals(List.of("getTimestamp", "load"), calls);
	}

	@Test
	public void hostReadsAndSubmitsTurnsThroughItsStore() throws Exception {
		Connection login = new Connection();
		GameHost host = new GameHost(recorder(ItemStore.class, null), () -> login, new EntryRecord(5L), null, null);
		host.load();
		host.loadCommands(3);
		host.submit(new CommandList());
		host.next();
		// Each host method maps to one store call: load reads, loadCommands reads at a turn,
		// submit writes and next submits the turn.
		assertEquals(List.of("read", "readAt", "write", "submitTurn"), calls);
	}
}
