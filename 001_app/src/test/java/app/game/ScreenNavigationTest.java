/*
 * Checks screen switching and the text two dialogs render. The first test drives a ScreenManager
 * with Probe states and a recording StateListener, and the shared log keeps the open and close
 * hooks in call order. The other two tests depend on dataFolder, which runs once before them: it
 * points the data directory at a fresh temporary folder and initializes AppEnvironment. They then
 * build a dialog and search its component tree for SimpleHtmlPane text.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fentador.desktop.BaseState;
import com.fentador.desktop.GameState;
import com.fentador.desktop.ScreenManager;
import com.fentador.desktop.StateListener;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ScreenNavigationTest {

	/**
	 * Static and shared by every Probe, so the test that reads it clears it first; otherwise hooks
	 * from earlier runs would show up in the asserted string.
	 */
	static final List<String> log = new ArrayList<String>();

	/** A state whose cancel moves on to the next state through changeScreen. */
	static class Probe extends BaseState {
		final String name;
		GameState next;

		Probe(String name) {
			this.name = name;
		}

		public void onOpen() {
			log.add("open " + name);
		}

		public void onClose() {
			log.add("close " + name);
		}

		public void onCancel() {
			// Switches to whatever next holds, so next must be set before cancelling; the test
			// sets first.next to second.
			changeScreen(next);
		}
	}

	@Test
	public void changeClosesTheOldStateOpensTheNewAndTellsTheListeners() {
		log.clear();
		final List<Object> seen = new ArrayList<Object>();
		ScreenManager manager = new ScreenManager();
		manager.addListener(new StateListener() {
			public void onStateChanged(GameState state) { seen.add(state); }
			public void onStateShown(GameState state) { seen.add("shown " + ((Probe) state).name); }
			public void onMinimize() { seen.add("minimize"); }
			public void onExit() { seen.add("exit"); }
		});
		Probe first = new Probe("first");
		Probe second = new Probe("second");
		first.next = second;

		manager.setScreen(first);
		// Cancelling first goes through changeScreen, which closes first before opening second, as
		// the log assertion below checks.
		first.onCancel();
		second.show();
		second.minimize();
		second.exit();

		assertEquals("[open first, close first, open second]", log.toString());
		// Five listener events: setScreen and the cancel each report a state change, then show,
		// minimize and exit each reach the listener once.
		assertEquals(5, seen.size());
		assertSame(first, seen.get(0));
		assertSame(second, seen.get(1));
		assertEquals("shown second", seen.get(2));
		assertEquals("minimize", seen.get(3));
		assertEquals("exit", seen.get(4));
	}

	/**
	 * Depth-first: a pane's own text comes before its children's, and any other component adds
	 * only what its descendants hold.
	 */
	static String texts(Component c) {
		String s = c instanceof SimpleHtmlPane ? ((SimpleHtmlPane) c).getText() : "";
		if (c instanceof Container) for (Component child : ((Container) c).getComponents()) s += texts(child);
		return s;
	}

	@BeforeClass
	public static void dataFolder() throws Exception {
		System.setProperty("application.data.dir", Files.createTempDirectory("data").toString());
		AppEnvironment.initialize();
	}

	@Test
	public void theDashboardOpensLoggedOutWithTheStoreInItsRenewLink() {
		App.setPublicNews(new TypedList());
		// A precondition for the next assertion: the freshly initialized environment is
		// multiplayer, lite and logged out.
		assertTrue(App.getAppType() == GameMode.MULTIPLAYER && App.isLiteMode() && !App.getGame().getUserControl().isLoggedIn());
		assertTrue(texts(new Controller2(new Dialog())).contains("Purchase from: www.strategy-portal.example."));
	}

	@Test
	public void theManualShowsItsPage() {
		assertTrue(texts(new Browser2(new StartScreenController())).contains("Order Input"));
	}
}
