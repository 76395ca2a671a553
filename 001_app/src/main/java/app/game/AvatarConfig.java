package app.game;

import java.awt.Image;
import java.util.List;
import java.util.Random;

/**
 * The avatar set: images and colours to build avatars from, and the layout of an avatar's code
 * (Avatar.getId()). The code holds, each in its own bits, the enabled flag, the gender, the
 * pattern, the pattern colour, the background colour and one option per component.
 */
public class AvatarConfig {

	private static final int ENABLED = 0, GENDER = 1, PATTERN = 2, PATTERN_COLOR = 3, BACKGROUND = 4, COMPONENTS = 5;
	private static final Random random = new Random();

	private final Image disabledImage;
	private final int[] backgroundColors;
	private final Image[] patterns;
	private final int[] patternColors;
	private final List componentImages;
	private final String[] componentNames;
	private final String[] genders;
	private final int[] counts, shifts;
	private final int width, height;

	/**
	 * @param componentImages per component an Image[gender][option]; option 0 of a component, a
	 *        pattern or a background of alpha 0 draw nothing
	 */
	public AvatarConfig(Image disabledImage, int[] backgroundColors, Image[] patterns, int[] patternColors, List componentImages,
			String[] componentNames, String[] genders) {
		this.disabledImage = disabledImage;
		this.backgroundColors = backgroundColors;
		this.patterns = patterns;
		this.patternColors = patternColors;
		this.componentImages = componentImages;
		this.componentNames = componentNames;
		this.genders = genders;
		counts = new int[COMPONENTS + componentImages.size()];
		counts[ENABLED] = 2;
		counts[GENDER] = genders.length;
		counts[PATTERN] = patterns.length;
		counts[PATTERN_COLOR] = patternColors.length;
		counts[BACKGROUND] = backgroundColors.length;
		Image sample = disabledImage;
		for (int i = 0; i < componentImages.size(); i++) {
			for (Image[] options : (Image[][]) componentImages.get(i)) {
				counts[COMPONENTS + i] = Math.max(counts[COMPONENTS + i], options.length);
				for (Image image : options) {
					if (sample == null || sample.getWidth(null) <= 0) {
						sample = image;
					}
				}
			}
		}
		shifts = new int[counts.length + 1];
		for (int i = 0; i < counts.length; i++) {
			shifts[i + 1] = shifts[i] + (counts[i] > 1 ? 32 - Integer.numberOfLeadingZeros(counts[i] - 1) : 0);
		}
		if (shifts[counts.length] > 63) {
			throw new IllegalArgumentException("Avatar options do not fit into a code: " + shifts[counts.length] + " bits");
		}
		boolean sized = sample != null && sample.getWidth(null) > 0;
		// without any loaded image the avatar is drawn on a 64 x 64 area
		width = sized ? sample.getWidth(null) : 64;
		height = sized ? sample.getHeight(null) : 64;
	}

	public Image getDisabledImage() {
		return disabledImage;
	}

	public int[] getBackgroundColors() {
		return backgroundColors;
	}

	public Image[] getPatterns() {
		return patterns;
	}

	public int[] getPatternColors() {
		return patternColors;
	}

	/** Per component an Image[gender][option]. */
	public List getComponentImages() {
		return componentImages;
	}

	public String[] getComponentNames() {
		return componentNames;
	}

	public String[] getGenders() {
		return genders;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	private int get(Avatar avatar, int field) {
		int value = (int) ((avatar.getId() >>> shifts[field]) & ((1L << (shifts[field + 1] - shifts[field])) - 1));
		// codes with an option this set does not have read as option 0
		return value < counts[field] ? value : 0;
	}

	private void set(Avatar avatar, int field, int value) {
		if (value < 0 || value >= counts[field]) {
			throw new IllegalArgumentException("Option " + value + " out of range 0.." + (counts[field] - 1));
		}
		long mask = ((1L << (shifts[field + 1] - shifts[field])) - 1) << shifts[field];
		avatar.setId((avatar.getId() & ~mask) | ((long) value << shifts[field]));
	}

	public boolean isEnabled(Avatar avatar) {
		return get(avatar, ENABLED) == 1;
	}

	public void setEnabled(Avatar avatar, boolean enabled) {
		set(avatar, ENABLED, enabled ? 1 : 0);
	}

	public int getGender(Avatar avatar) {
		return get(avatar, GENDER);
	}

	/** Components whose option does not exist for the new gender fall back to option 0. */
	public void setGender(Avatar avatar, int gender) {
		set(avatar, GENDER, gender);
		for (int i = 0; i < componentImages.size(); i++) {
			setComponent(avatar, i, getComponent(avatar, i));
		}
	}

	public int getPattern(Avatar avatar) {
		return get(avatar, PATTERN);
	}

	public void setPattern(Avatar avatar, int pattern) {
		set(avatar, PATTERN, pattern);
	}

	public int getPatternColor(Avatar avatar) {
		return get(avatar, PATTERN_COLOR);
	}

	public void setPatternColor(Avatar avatar, int color) {
		set(avatar, PATTERN_COLOR, color);
	}

	public int getBackground(Avatar avatar) {
		return get(avatar, BACKGROUND);
	}

	public void setBackground(Avatar avatar, int background) {
		set(avatar, BACKGROUND, background);
	}

	/** The option of a component; options past those of the avatar's gender read as 0. */
	public int getComponent(Avatar avatar, int component) {
		int option = get(avatar, COMPONENTS + component);
		return option < getOptions(avatar, component).length ? option : 0;
	}

	public void setComponent(Avatar avatar, int component, int option) {
		set(avatar, COMPONENTS + component, option < getOptions(avatar, component).length ? option : 0);
	}

	/** The images of a component for the avatar's gender. */
	Image[] getOptions(Avatar avatar, int component) {
		return ((Image[][]) componentImages.get(component))[getGender(avatar)];
	}

	/** Gives the avatar a random enabled look. */
	public void randomize(Avatar avatar) {
		avatar.setId(0);
		setEnabled(avatar, true);
		setGender(avatar, random.nextInt(genders.length));
		for (int i = 0; i < componentImages.size(); i++) {
			setComponent(avatar, i, random.nextInt(getOptions(avatar, i).length));
		}
		setPattern(avatar, random.nextInt(patterns.length));
		setPatternColor(avatar, random.nextInt(patternColors.length));
		setBackground(avatar, random.nextInt(backgroundColors.length));
	}
}
