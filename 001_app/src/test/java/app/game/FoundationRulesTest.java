/*
 * Checks message lookup, Clock calendar arithmetic and validity checks on DateTimeValue and
 * HardwareId. Message keys carry their default text after the "[i18n]: " marker.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ListResourceBundle;

import org.junit.After;
import org.junit.Test;

public class FoundationRulesTest {

	/**
	 * Messages keeps the installed bundle in static state, so each test resets it to null and
	 * later tests see the default texts again.
	 */
	@After
	public void clearBundle() {
		Messages.setBundle(null);
	}

	@Test
	public void messageKeyGivesDefaultTextWithoutBundle() {
		assertEquals("Clan Center", Messages.get("label.ClanCenter[i18n]: Clan Center"));
		assertEquals("plain text", Messages.translate("plain text"));
		// The argument fills the {0} placeholder in the default text, giving "Max Turns: 7".
		assertEquals("Max Turns: 7", Messages.get("label.MaxTurnsX[i18n]: Max Turns: {0}", 7));
	}

	@Test
	public void installedBundleWinsAndMissingKeysFallBack() {
		Messages.setBundle(new ListResourceBundle() {
			protected Object[][] getContents() {
				return new Object[][] { { "label.Yes", "Ja" } };
			}
		});
		assertEquals("Ja", Messages.lookup("label.Yes[i18n]: Yes"));
		// The installed bundle has only label.Yes, so label.No falls back to the default text
		// after the marker.
		assertEquals("No", Messages.lookup("label.No[i18n]: No"));
	}

	@Test
	public void clockCalendarFieldsAndAdvance() {
		Clock c = Clock.create(2000, 5, 17, 23, 30, 0, 0);
		assertEquals(2000, c.getYear());
		assertEquals(5, c.getMonth());
		assertEquals(17, c.getDay());
		assertEquals(4, c.getDayOfWeek()); // a Wednesday
		// 3600 seconds after 23:30 on the 17th is past midnight, so day, hour and the formatted
		// text all move to the 18th at 00:30.
		c.advance(3600);
		assertEquals(18, c.getDay());
		assertEquals(0, c.getHour());
		assertEquals("2000-05-18 00:30:00", c.format("yyyy-MM-dd HH:mm:ss"));
		assertEquals(c, Clock.parse("yyyy-MM-dd HH:mm:ss", "2000-05-18 00:30:00"));
	}

	@Test
	public void channelIsValidOnlyBeforeItsExpiryDate() {
		DateTimeValue channel = new DateTimeValue();
		channel.setUrl("2000-01-01 00:00:00");
		// An expiry in 2000 is already past, so the value is expected to be invalid. A freshly
		// built HardwareId is expected to be invalid as well.
		assertFalse(channel.isValid());
		assertFalse(new HardwareId().isValid());
	}
}
