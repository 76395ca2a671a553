/*
 * Checks that a news list survives the wire format. A presence flag, a count and two optional
 * states (one full NewsItem, one null) are written and then read back through
 * ListReader10.readList.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

public class NewsTest {

	@Test
	public void newsListSurvivesTheWireFormat() throws IOException {
		NewsItem item = new NewsItem();
		item.setId(11);
		item.setDateTime(new Clock(5000L));
		item.setChannel(new NameKey("Public"));
		item.setAuthor(new Player2(2, "bob"));
		item.setTitle("Server update");
		item.setWebsite("http://example.com");

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataWriter2 out = new DataWriter2(bytes);
		// The leading true and the count 2 form the header that readList reads before the
		// elements.
		out.writeBoolean(true);
		out.writeInt(2);
		GameStateIO.writeOptionalState(out, item);
		GameStateIO.writeOptionalState(out, null);
		out.flush();

		TypedList list = ListReader10.readList(new DataReader(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals(2, list.size());
		NewsItem back = (NewsItem) list.get(0);
		assertEquals(11, back.getId());
		assertEquals(new Clock(5000L), back.getDateTime());
		assertEquals(new NameKey("Public"), back.getChannel());
		assertEquals("bob", back.getAuthor().getName());
		assertEquals("Server update", back.getTitle());
		// Text and picture were never set and must come back null.
		assertNull(back.getText());
		assertNull(back.getPicture());
		assertEquals("http://example.com", back.getWebsite());
		// The second element was written as null and must come back as a null entry, still counted
		// in the size of 2.
		assertNull(list.get(1));
	}
}
