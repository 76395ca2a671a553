package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import gameserver.GameServerStandIn;

import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The online jobs as the program joins them (App's universe from conf/app.properties, TEST=true:
 * 127.0.0.1:8081) against the game server stand-in.
 */
public class OnlineJobsTest {

	static HttpServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		System.setProperty("application.data.dir", Files.createTempDirectory("data").toString());
		AppEnvironment.init();
		server = new GameServerStandIn().start(8081);
		App.loadConfig();
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	/** Registers and logs in a new user; returns the universe the program talks through. */
	static Universe login(String name) throws Exception {
		Universe game = App.getGame();
		game.getUserControl().register(name, "pw-" + name, name + "@example.com", null, null);
		game.getUserControl().login(name, "pw-" + name, null);
		return game;
	}

	@Test
	public void registerThenLoginOnlyWithTheRightPassword() throws Exception {
		ServerSession users = App.getGame().getUserControl();
		users.register("ann", "secret", "ann@example.com", null, null);
		try {
			users.register("ann", "other", "x@example.com", null, null);
			fail("a taken name registers again");
		} catch (GameException9 expected) {
		}
		try {
			users.login("ann", "wrong", null);
			fail("a wrong password logs in");
		} catch (GameException9 expected) {
		}
		users.login("ann", "secret", null);
		assertTrue(users.isLoggedIn());
		assertEquals("ann", users.getUserId().getName());
		// LaunchDialog refuses to go on unless the server runs the client's version.
		assertEquals(Universe.VERSION, App.getGame().getNewsControl().getSource());
	}

	@Test
	public void publishedNewsOpensTheFirstPageNewestFirst() throws Exception {
		ServiceGateway news = login("ned").getNewsControl().createSession();
		for (String title : new String[] {"old", "new"}) {
			NewsItem item = new NewsItem();
			item.setChannel(App.getGame().getPublicNews());
			item.setTitle(title);
			news.publish(item);
		}
		TypedList page = news.fetch(App.getGame().getPublicNews(), 0L, 25L);
		assertEquals(2, page.size());
		assertEquals("new", ((NewsItem) page.get(0)).getTitle());
		assertEquals("ned", ((NewsItem) page.get(0)).getAuthor().getName());
	}
}
