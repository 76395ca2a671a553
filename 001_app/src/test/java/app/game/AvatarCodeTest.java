/*
 * Tests AvatarConfig, which encodes every avatar part in the avatar's id: the enabled flag,
 * gender, pattern, pattern color, background and per-component options. It also covers the
 * fallback of a gender-dependent option, refusal of out-of-range values, the limits of
 * randomizing, and how AvatarView paints a tinted pattern.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.VolatileImage;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class AvatarCodeTest {

	// two genders; component 0 has 4 options for the first and 2 for the second gender
	private final AvatarConfig set = new AvatarConfig(null, new int[] {0, 0xFFFFFFFF}, new Image[3], new int[] {1, 2, 3},
			Arrays.asList(new Image[][][] {{new Image[4], new Image[2]}, {new Image[3], new Image[3]}}),
			new String[] {"Heads", "Eyes"}, new String[] {"Male", "Female"});

	@Test
	public void everyPartKeepsItsOwnValueInTheCode() {
		Avatar avatar = new Avatar();
		assertFalse(set.isEnabled(avatar));
		set.setEnabled(avatar, true);
		set.setGender(avatar, 1);
		set.setPattern(avatar, 2);
		set.setPatternColor(avatar, 2);
		set.setBackground(avatar, 1);
		set.setComponent(avatar, 0, 1);
		set.setComponent(avatar, 1, 2);
		// Only the id is carried over to the copy, so every value must survive in it without
		// disturbing the others.
		Avatar copy = new Avatar(avatar.getId());
		assertTrue(set.isEnabled(copy));
		assertEquals(1, set.getGender(copy));
		assertEquals(2, set.getPattern(copy));
		assertEquals(2, set.getPatternColor(copy));
		assertEquals(1, set.getBackground(copy));
		assertEquals(1, set.getComponent(copy, 0));
		assertEquals(2, set.getComponent(copy, 1));
	}

	@Test
	public void aGenderWithoutTheOptionFallsBackToNone() {
		Avatar avatar = new Avatar();
		// Option 3 exists among gender 0's four options but not among gender 1's two, so switching
		// the gender resets component 0 to 0.
		set.setComponent(avatar, 0, 3);
		set.setGender(avatar, 1);
		assertEquals(0, set.getComponent(avatar, 0));
	}

	@Test(expected = IllegalArgumentException.class)
	public void optionsPastTheSetAreRefused() {
		// The pattern color list {1, 2, 3} has three entries, so index 3 is past its end.
		set.setPatternColor(new Avatar(), 3);
	}

	@Test
	public void randomAvatarsAreEnabledAndInRange() {
		Avatar avatar = new Avatar();
		for (int i = 0; i < 50; i++) {
			set.randomize(avatar);
			assertTrue(set.isEnabled(avatar));
			// Option counts depend on the randomly chosen gender. The pattern stays below the
			// three pattern images and the background below the two background colors.
			assertTrue(set.getComponent(avatar, 0) < set.getOptions(avatar, 0).length);
			assertTrue(set.getPattern(avatar) < 3 && set.getBackground(avatar) < 2);
		}
	}

	@Test
	public void tintedPatternPaintsOnTheScreensSurfaces() {
		// a white half pattern tinted red over a blue background
		BufferedImage pattern = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
		Graphics2D pg = pattern.createGraphics();
		pg.setColor(Color.WHITE);
		pg.fillRect(0, 0, 32, 64);
		pg.dispose();
		// Defines one blue background and one red pattern color. Pattern index 1 is the white left
		// half.
		AvatarConfig config = new AvatarConfig(null, new int[] {0xFF0000FF}, new Image[] {null, pattern}, new int[] {0xFF0000},
				new ArrayList(), new String[0], new String[] {"Male"});
		Avatar avatar = new Avatar();
		config.setEnabled(avatar, true);
		config.setPattern(avatar, 1);
		AvatarView view = new AvatarView(config, avatar);
		view.setSize(64, 64);
		// Painting onto a volatile image of the default screen device tests tinting on screen
		// surfaces, not only on a BufferedImage. This needs a display, because the screen device
		// is unavailable in headless mode.
		VolatileImage screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleVolatileImage(64, 64);
		Graphics2D g = screen.createGraphics();
		view.paint(g);
		g.dispose();
		BufferedImage shot = screen.getSnapshot();
		// x = 10 lies in the white half, tinted red. x = 50 lies in the transparent half, where
		// the blue background shows through. Alpha is masked off before comparing.
		assertEquals(0xFF0000, shot.getRGB(10, 32) & 0xFFFFFF);
		assertEquals(0x0000FF, shot.getRGB(50, 32) & 0xFFFFFF);
	}
}
