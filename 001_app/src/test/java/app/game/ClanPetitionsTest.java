/*
 * Tests three things: AccountList.getAccounts collecting mail senders, Copy.findByKey matching
 * profiles by clan id, and GuardedStore running its guard before each storage call it passes on.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ClanPetitionsTest {

	private static MailMessage petition(Player2 from) {
		MailMessage m = new MailMessage();
		m.setAccount(from);
		return m;
	}

	@Test
	public void petitionersAreListedOnceInOrderSkippingEmptyEntries() {
		Player2 a = new Player2(1, "a"), b = new Player2(2, "b");
		AccountList list = new AccountList();
		list.add(petition(b));
		list.add(null);
		list.add(petition(a));
		list.add(petition(null));
		list.add(petition(new Player2(3, "b")));
		// Null entries and entries with null senders are skipped. The last entry has a different
		// number but the name b, and it is treated as b, which is already listed, so the first
		// instance is the one kept.
		AccountKey accounts = list.getAccounts();
		assertEquals(2, accounts.size());
		assertSame(b, accounts.get(0));
		assertSame(a, accounts.get(1));
	}

	@Test
	public void clanProfileIsFoundByTheClanId() {
		PlayerProfile p1 = new PlayerProfile(), p2 = new PlayerProfile();
		p1.setClanId(5);
		p2.setClanId(7);
		Copy profiles = new Copy();
		profiles.add(null);
		profiles.add(p1);
		profiles.add(p2);
		// Null list entries are passed over. An unknown clan id or a null key yields null.
		assertSame(p2, profiles.findByKey(new Clan(7)));
		assertNull(profiles.findByKey(new Clan(6)));
		assertNull(profiles.findByKey(null));
	}

	@Test
	public void guardRunsBeforeEveryStoreCall() throws Exception {
		final List<String> log = new ArrayList<String>();
		final MailMessage stored = new MailMessage();
		Storage store = (Storage) Proxy.newProxyInstance(Storage.class.getClassLoader(), new Class[] { Storage.class },
				(proxy, method, args) -> {
					log.add(method.getName());
					return method.getName().equals("readNode") ? stored : null;
				});
		GuardedStore guarded = new GuardedStore(store, () -> log.add("guard"));
		guarded.writeNode(null, stored);
		assertSame(stored, guarded.readNode(null, new Clan(1), new Player2(1, "a")));
		// The guard runs once before each call, for writes and reads alike.
		assertEquals(List.of("guard", "writeNode", "guard", "readNode"), log);
	}
}
