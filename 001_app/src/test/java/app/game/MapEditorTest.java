/*
 * Drives the map editor through its Swing components on a temporary copy of the first bundled map.
 * One class-wide setup shows a single editor frame, and every test works on it. The tests edit
 * zones, provinces and triggers, save, reread the file, and export an image. The helpers all,
 * fields and button find components by type or text. Work that touches the UI runs on the event
 * thread through invokeAndWait.
 */
package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The map editor as the user works it, on a copy of the bundled Plain Map. */
public class MapEditorTest {

	/**
	 * The copied map file, its folder, the frame and the editor are shared by all tests, so
	 * changes one test makes to the map stay visible to the others.
	 */
	static File dir, file;
	static JFrame frame;
	static MapEditorPanel editor;

	@BeforeClass
	public static void openThePlainMapInTheEditor() throws Exception {
		// The data directory property is set only when it is absent, so a directory given from
		// outside is kept.
		if (System.getProperty("application.data.dir") == null) System.setProperty("application.data.dir", Files.createTempDirectory("data").toString());
		// the AWT file dialog, whose fields the test fills in as the user would
		System.setProperty("sun.awt.disableGtkFileDialogs", "true");
		Class.forName("com.fentador.desktop.Main"); // look and feel
		AppEnvironment.initialize(); // unpacks the maps
		dir = Files.createTempDirectory("editor").toFile();
		file = new File(dir, "plain.map");
		// Copying map 1 to a temporary file lets the save test write to the copy and leave the
		// bundled data untouched.
		Files.copy(App.getMap(1L).dataFile(1L).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		LoadMapCallback state = new LoadMapCallback();
		state.setMapFile(new MapArchive(file));
		// The frame is built and shown on the event dispatch thread. invokeAndWait blocks until
		// the editor exists, so the tests can use it right away.
		SwingUtilities.invokeAndWait(() -> {
			frame = new JFrame();
			frame.add(editor = new MapEditorPanel(state));
			frame.setSize(1024, 768);
			frame.setVisible(true);
		});
	}

	@AfterClass
	public static void close() throws Exception {
		SwingUtilities.invokeAndWait(frame::dispose);
	}

	/**
	 * Collects each showing component of the given type, depth-first. It also searches inside
	 * components that match, so nested matches are found too.
	 */
	static <T extends Component> List<T> all(Container c, Class<T> type, List<T> found) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k) && k.isShowing()) found.add(type.cast(k));
			if (k instanceof Container) all((Container) k, type, found);
		}
		return found;
	}

	/**
	 * Unlike all, this ignores visibility and does not look inside a formatted field it has
	 * already matched.
	 */
	static List<JFormattedTextField> fields(Container c, List<JFormattedTextField> found) {
		for (Component k : c.getComponents()) {
			if (k instanceof JFormattedTextField) found.add((JFormattedTextField) k);
			else if (k instanceof Container) fields((Container) k, found);
		}
		return found;
	}

	/**
	 * Returns the (n+1)-th showing button whose text equals text exactly. get() throws if there
	 * are fewer matches, which fails the test.
	 */
	static AbstractButton button(Container c, String text, int n) {
		return all(c, AbstractButton.class, new ArrayList<>()).stream().filter(b -> text.equals(b.getText())).skip(n).findFirst().get();
	}

	@Test
	public void empireMovesAreReadBackInACommaLocale() throws Exception {
		Locale given = Locale.getDefault();
		// The German locale formats 25 with a comma-style number format, which is the case under
		// test. The finally block restores the default locale for the other tests.
		Locale.setDefault(Locale.GERMANY);
		try {
			EmpireSettingsDialog dialog = new EmpireSettingsDialog(editor, "", new ArrayList<>(), MapEditorPanel.palette);
			dialog.setMoves(25);
			JFormattedTextField moves = fields(dialog, new ArrayList<>()).get(1); // money, then moves
			// what leaving the field does
			moves.commitEdit();
			// Putting the committed value back into the field copies what a focus change does. The
			// dialog must still read 25 afterwards.
			moves.setValue(moves.getValue());
			assertEquals(25, dialog.getMoves());
		} finally {
			Locale.setDefault(given);
		}
	}

	@Test
	public void anEconomyTriggerConfirmedWithAnEmptyAmountIsNotAdded() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// The trigger count of the first scenario is taken before the dialog opens. Confirming
			// with no amount must leave that count unchanged.
			editor.triggerScenarioList.setSelectedIndex(0);
			List<?> triggers = editor.getMap().getScenarioList().get(0).getTriggers();
			int before = triggers.size();
			new NewTriggerAction(editor).actionPerformed(null);
			TriggerDialog dialog = all(frame.getLayeredPane(), TriggerDialog.class, new ArrayList<>()).get(0);
			dialog.triggerTypeDropdown.setSelectedIndex(2); // Economy Adjustment
			button(dialog, "OK", 0).doClick();
			assertEquals(before, triggers.size());
		});
	}

	@Test
	public void provincesClickedInZoneModeJoinTheZoneAndStayInItAfterSaveAndReopen() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Region north = new Region();
			north.setName("North");
			north.setLands(new ArrayList());
			// An empty zone named North is added and then selected, so the map clicks below add
			// provinces to it.
			editor.map.getZoneList().add(north);
			editor.refreshEditorState();
			editor.zoneList.setSelectedIndex(editor.map.getZoneList().size() - 1);
			editor.editPanel.setSelectedIndex(4); // Zones tab
			for (int land : new int[] {0, 1}) {
				// Each click on land 0 and land 1 opens a ProvinceEditDialog3. Ticking "included"
				// and pressing OK puts that province into the zone.
				editor.mapPanel.listeners.get(0).onClick(0, 0, land, -1); // MapEditListener
				ProvinceEditDialog3 dialog = all(frame.getLayeredPane(), ProvinceEditDialog3.class, new ArrayList<>()).get(0);
				dialog.setIncluded(true);
				button(dialog, "OK", 0).doClick();
			}
		});
		// the Save button's task
		assertNull(new MapLoadTask(new ShowDialogAction2(editor, editor.state), editor).compute());
		// The map is read again from the saved file, and the last zone must hold exactly provinces
		// 0 and 1.
		List<?> zones = new MapArchive(file).getMap().getZoneList();
		assertEquals(Arrays.asList(0, 1), ((Region) zones.get(zones.size() - 1)).getLands());
	}

	@Test
	public void deletingAProvinceMovesTheLaterProvincesOfAZoneDownByOne() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			int last = editor.map.getStructure().getLands().size() - 1;
			Region south = new Region();
			south.setName("South");
			// The South zone holds the third-last and the last province. With 50 provinces (last =
			// 49) it holds [47, 49]. Deleting 48 leaves 47 in place and moves 49 down to 48,
			// giving [47, 48].
			south.setLands(new ArrayList(Arrays.asList(last - 2, last)));
			editor.map.getZoneList().add(south);
			editor.editPanel.setSelectedIndex(1); // Provinces tab
			editor.landDelButton.doClick();
			editor.mapPanel.listeners.get(0).onClick(0, 0, last - 1, -1); // MapEditListener
			assertEquals(Arrays.asList(last - 2, last - 1), south.getLands());
		});
	}

	@Test
	public void provinceAreasExportWritesAPngOfTheMapsSizeThroughTheModelessFileDialog() throws Exception {
		File png = new File(editor.mapDir, "areas.png"); // in the dialog's first folder
		// Any earlier file is removed first, so png.isFile() can only pass if this export wrote
		// the file.
		png.delete();
		SwingUtilities.invokeAndWait(() -> new OpenMapListener2(editor, editor.state).actionPerformed(null)); // Map Utility
		MapUtilityDialog utility = all(frame.getLayeredPane(), MapUtilityDialog.class, new ArrayList<>()).get(0);
		// the user's choice of a file name, made while the file dialog shows
		SwingUtilities.invokeLater(new Runnable() {
			// This runnable is queued before the export click. Until a visible FileChooserDialog
			// exists it posts itself again, so it keeps polling the event queue. Once the dialog
			// shows, it enters the file name and hides the dialog, which stands in for the user's
			// choice.
			public void run() {
				for (Window w : Window.getWindows()) {
					if (w instanceof FileChooserDialog && w.isVisible()) {
						((FileChooserDialog) w).setFile(png.getName());
						w.setVisible(false);
						return;
					}
				}
				SwingUtilities.invokeLater(this);
			}
		});
		// Index 1 picks the second "Export..." button in the utility dialog.
		SwingUtilities.invokeAndWait(() -> button(utility, "Export...", 1).doClick()); // Province Areas
		assertTrue("no file written", png.isFile());
		BufferedImage image = ImageIO.read(png);
		// The written PNG must have the same width and height as the map image.
		assertArrayEquals(editor.state.getMapFile().getMapImageSize(), new int[] {image.getWidth(), image.getHeight()});
	}
}
