/*
 * Round-trips map records through DataWriter2 and DataReader. A fully filled Profile, a null
 * Profile and an empty string are written back to back into one byte buffer. They are read back in
 * the same order, so a field written with the wrong length would shift every read after it. The
 * file also checks parsing of the map subtitle and DataTransfer's chunk copy with progress
 * reporting and cancellation.
 */
package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MapStoreTest {

	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataWriter2 out = new DataWriter2(bytes);

	/**
	 * Flushes the writer so buffered bytes reach the array, then reads from the start of the
	 * buffer. Each call starts over, so a second call reads the same records again.
	 */
	private DataReader in() throws IOException {
		out.flush();
		return new DataReader(new ByteArrayInputStream(bytes.toByteArray()));
	}

	@Test
	public void mapInfoSurvivesTheWireFormat() throws IOException {
		StringBuilder longText = new StringBuilder();
		// A 40,000-character text cycling a to z makes any lost or reordered character show up in
		// the comparison.
		for (int i = 0; i < 40000; i++) longText.append((char) ('a' + i % 26));
		Profile p = new Profile();
		p.setId(7);
		p.setName("World");
		p.setPlayer(new Player2(3, "ann"));
		p.setActive(true);
		p.setDescription(longText.toString());
		p.setThumbnail(new ContentRef(7, new byte[] {1, 2, 3}));
		p.setSubtitle(MapInfoFormatter.format(1024, 768, 42));
		p.setType(new BitFlags(5));
		p.setDateTime(new Clock(123456789L));
		p.setVersion(new Version("1.2.3"));
		p.setSize(2048);
		InfoCodec2.write(out, p);
		InfoCodec2.write(out, null);
		// The trailing empty string must come back last. That proves the null profile used up
		// exactly its own bytes.
		out.writeString("");

		DataReader r = in();
		Profile q = InfoCodec2.read(r);
		assertEquals(7, q.getId());
		assertEquals("World", q.getName());
		assertTrue(q.isActive());
		assertEquals(2048, q.getSize());
		assertEquals("ann", q.getPlayer().getName());
		assertEquals(longText.toString(), q.getDescription());
		// The caption was never set and must come back null, not empty.
		assertNull(q.getCaption());
		assertArrayEquals(new byte[] {1, 2, 3}, ((ContentRef) q.getThumbnail()).getData());
		assertEquals(5, q.getType().getBits());
		assertEquals(new Clock(123456789L), q.getDateTime());
		assertEquals(new Version("1.2.3"), q.getVersion());
		// The subtitle was built from 1024, 768 and 42, and each value must parse back out of it.
		assertEquals(1024, MapInfoFormatter.getWidth(q));
		assertEquals(768, MapInfoFormatter.getHeight(q));
		assertEquals(42, MapInfoFormatter.getProvinceCount(q));
		assertNull(InfoCodec2.read(r));
		assertEquals("", r.readString());
	}

	@Test
	public void unreadableSubtitleGivesZero() {
		Profile p = new Profile();
		// A profile with no subtitle, or with one that doesn't parse ("big map"), gives 0 instead
		// of an error.
		assertEquals(0, MapInfoFormatter.getWidth(p));
		p.setSubtitle("big map");
		assertEquals(0, MapInfoFormatter.getHeight(p));
	}

	@Test
	public void transferReportsProgressAndStopsWhenCancelled() throws IOException {
		ByteChunk chunk = new ByteChunk();
		chunk.setOffset(9);
		chunk.setData(new byte[5000]);
		final List<Double> seen = new ArrayList<>();
		// The progress consumer records every value it gets. A 5000-byte chunk is expected to give
		// more than two updates, the last one exactly 1.0.
		DataTransfer.write(out, chunk, v -> seen.add(v), 0.0, 1.0, Integer.MAX_VALUE);
		ByteChunk back = DataTransfer.read(in(), null, 0.0, 1.0);
		assertEquals(9, back.getOffset());
		assertEquals(5000, back.getData().length);
		assertEquals(1.0, seen.get(seen.size() - 1), 0.0);
		assertTrue(seen.size() > 2);

		try {
			// This reads the same chunk again with a callback that answers true below the halfway
			// mark. The read must then stop with the transfer-cancelled message.
			DataTransfer.read(in(), v -> v < 0.5, 0.0, 1.0);
			fail("cancel expected");
		} catch (IOException e) {
			assertEquals("error.TransferCanceled[i18n]: Transfer canceled.", e.getMessage());
		}
	}
}
