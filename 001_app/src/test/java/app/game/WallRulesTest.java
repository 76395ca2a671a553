/*
 * Checks the local wall in three ways: counting and paging posts held by a GameServiceAdapter,
 * finding GameOptions by account id in a History, and reading an optional post from a DataReader
 * field by field.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.Test;

public class WallRulesTest {

	/**
	 * Builds a post with only its creation time and owner set.
	 */
	private static Status post(long time, Player2 owner) {
		Status s = new Status();
		s.setCreated(new Clock(time));
		s.setOwner(owner);
		return s;
	}

	@Test
	public void localWallCountsOnlyPostsAfterTheLastCheck() throws Exception {
		GameServiceAdapter wall = new GameServiceAdapter(new Ledger());
		Player2 bob = new Player2(3L, "bob");
		for (long t = 1000L; t <= 4000L; t += 1000L) {
			// Posts at 1000, 2000, 3000 and 4000 ms, all by bob.
			wall.applyChange(null, 0L, post(t, bob));
		}
		// Only the 3000 and 4000 posts count, so a post made exactly at the check time is not
		// counted.
		assertEquals(2, wall.countItems(null, 0L, new Clock(2000L)));
		// The range 1, 2 gives two posts starting at the 2000 one, which skips the 1000 post at
		// index 0.
		CardList page = wall.fetchRange(null, 0L, 1L, 2L);
		assertEquals(2, page.size());
		assertEquals(2000L, ((Status) page.get(0)).getCreated().getMillis());
		page.add(null);
		page.add(post(5000L, bob));
		// Four entries (three posts by bob and a null) give one target, so nulls are skipped and
		// repeated owners are merged.
		assertEquals(1, page.collectTargets().size());
	}

	@Test
	public void summariesAreFoundByAccountId() {
		History summaries = new History();
		GameOptions admin = new GameOptions();
		admin.setAccountId(7L);
		admin.setMeta(true);
		// A null entry ahead of the match shows that the lookup passes over nulls.
		summaries.add(null);
		summaries.add(admin);
		assertTrue(summaries.getOptions(new Player2(7L, "a")).isMeta());
		assertFalse(summaries.getOptions(new Player2(7L, "a")).isRoot());
		assertNull(summaries.getOptions(new Player2(8L, "b")));
		// A null player finds nothing rather than throwing.
		assertNull(summaries.getOptions(null));
	}

	@Test
	public void wallPostIsReadInFieldOrderAndAbsentPostIsNull() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// A true flag marks the post as present; after it, each field is a present flag and a
		// value, and strings go as a fragment count and UTF fragments.
		out.writeBoolean(true);
		out.writeLong(12L);
		out.writeBoolean(true);
		out.writeLong(3L);
		out.writeBoolean(true);
		out.writeShort(1);
		out.writeUTF("bob");
		out.writeBoolean(true);
		out.writeLong(5000L);
		out.writeBoolean(true);
		out.writeShort(1);
		out.writeUTF("hello");
		// A lone false flag, so the second read finds no post and gives null.
		out.writeBoolean(false);
		DataReader in = new DataReader(new ByteArrayInputStream(bytes.toByteArray()));
		Status s = OptionalRecordIO.read(in);
		assertEquals(12L, s.getTurn());
		assertEquals("bob", s.getSender().getName());
		assertEquals(5000L, s.getCreated().getMillis());
		assertEquals("hello", s.getText());
		assertNull(OptionalRecordIO.read(in));
	}
}
