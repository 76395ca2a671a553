/*
 * Checks the layout and paint of several popups off screen. It compares the brightness of the
 * profile text with the popup background, checks that the petition text box shows all of its rows,
 * and checks that the map overview opens large enough for the whole map image.
 */
package app.game;

import static org.junit.Assert.assertTrue;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PopupViewsTest {

	/**
	 * Weights red, green and blue by 299, 587 and 114 per thousand, the usual luma formula. White
	 * gives 255 and black gives 0.
	 */
	private static int brightness(Color c) {
		return (c.getRed() * 299 + c.getGreen() * 587 + c.getBlue() * 114) / 1000;
	}

	@Test
	public void profileTextStandsOutOnItsPopup() {
		UserInfoDialog popup = new UserInfoDialog(new JPanel(), (Player2) null);
		popup.setSize(popup.getPreferredSize());
		// The popup is painted into an image without being shown, so its background can be read as
		// pixel values.
		BufferedImage shot = new BufferedImage(popup.getWidth(), popup.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = shot.createGraphics();
		popup.paint(g);
		g.dispose();
		// The background is sampled 6 pixels in from the left edge, at mid-height. The text colour
		// must differ from it by more than 100 brightness levels.
		Color ground = new Color(shot.getRGB(6, popup.getHeight() / 2));
		Color text = ((ProfilePanel) popup.getComponent(0)).usernameField.getForeground();
		assertTrue(ground + " behind " + text, Math.abs(brightness(ground) - brightness(text)) > 100);
	}

	@Test
	public void petitionTextBoxShowsItsRows() throws Exception {
		JFrame frame = new JFrame();
		Popup[] popup = new Popup[1];
		SwingUtilities.invokeAndWait(() -> {
			frame.setSize(800, 600);
			frame.setVisible(true);
			// The frame is shown before the popup is built, and validate() then lays it out, so
			// the scroll pane has a real size to measure.
			popup[0] = new Popup(frame.getContentPane(), new Clan(1));
			popup[0].setVisible(true);
			frame.validate();
		});
		PetitionPanel2 panel = (PetitionPanel2) popup[0].getComponent(0);
		// The text area sits in a viewport inside a scroll pane, so its grandparent is the scroll
		// pane.
		JScrollPane box = (JScrollPane) panel.textArea.getParent().getParent();
		SwingUtilities.invokeAndWait(frame::dispose);
		// A viewport at least as tall as the text area's preferred height shows every row without
		// scrolling. The sizes are kept after dispose, so the check still works.
		assertTrue("box height " + box.getHeight(), box.getViewport().getHeight() >= panel.textArea.getPreferredSize().height);
	}

	@Test
	public void mapOverviewOpensAtTheMapsSize() throws Exception {
		if (System.getProperty("application.data.dir") == null) System.setProperty("application.data.dir", Files.createTempDirectory("data").toString());
		AppEnvironment.initialize(); // unpacks the maps
		MapArchive archive = new MapArchive(App.getMap(1L).dataFile(1L));
		MapDefinition map = archive.getMap();
		Image image = ImageFactory.createImage2(archive.getMapImage());
		MapOverviewFrame overview = new MapOverviewFrame(new JFrame(), map, image,
				map.exportScenario(1L, (ScenarioData) map.getScenarioList().get(0)));
		// Laying out the first content panel gives its second child, the map panel, a size. That
		// size must be at least the map image's width and height.
		overview.getContentPane().getComponent(0).doLayout();
		JPanel mapPanel = (JPanel) ((JPanel) overview.getContentPane().getComponent(0)).getComponent(1);
		overview.dispose();
		assertTrue(mapPanel.getWidth() + "x" + mapPanel.getHeight(), mapPanel.getWidth() >= image.getWidth(null) && mapPanel.getHeight() >= image.getHeight(null));
	}
}
