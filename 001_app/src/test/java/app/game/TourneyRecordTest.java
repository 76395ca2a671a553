/*
 * Checks that cloning an Entry gives a new object with the same id, name, mode bits and status
 * time, and with its state still null. Also checks that ValueCodec reads tourney values from an
 * entry's semicolon-separated tag, title and subtitle.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TourneyRecordTest {

	@Test
	public void entryCloneGoesThroughTheValueBuffer() {
		Entry e = new Entry(7);
		e.setName("Cup");
		e.setTag("1;4");
		e.setMode(new BitFlags(5));
		e.setStatus(new Clock(1234L));
		Entry copy = e.clone();
		assertNotSame(e, copy);
		assertEquals(7, copy.getId());
		assertEquals("Cup", copy.getName());
		assertEquals(5, copy.getMode().getBits());
		assertEquals(1234L, copy.getStatus().getTime());
		assertNull(copy.getState());
	}

	@Test
	public void valueCodecReadsTheTourneyStrings() {
		Entry e = new Entry();
		e.setTag(ValueCodec.encodeState(true, 4));
		e.setTitle("3;99");
		e.setSubtitle("2;60;1;42");
		assertTrue(ValueCodec.isFree(e));
		assertEquals(3, ValueCodec.getRound(e));
		assertEquals(60, ValueCodec.getSecondInt(e));
		assertEquals(42L, ValueCodec.getMapId(e));
		e.setTag(ValueCodec.encodeState(false, 4));
		e.setTitle("7");
		assertFalse(ValueCodec.isFree(e));
		// With isFree false and a one-field title of 7, getRound gives 0 rather than 7.
		assertEquals(0, ValueCodec.getRound(e));
	}
}
