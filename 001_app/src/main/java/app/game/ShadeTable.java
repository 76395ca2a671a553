package app.game;

/**
 * Class to calculate several shades for a given table of colors
 */
public class ShadeTable {
	private int[] colors;

	/**
	 * Create lookup table for a given number of colors (and their shades)
	 */
	public ShadeTable(int[] colors) {
		this.colors = colors;
	}

	/**
	 * Calculate the shade for the color at the given index. Positive percent is lighter, negative percent is darker.
	 */
	public int shade(int index, int percent) {
		// Alpha is dropped here; the result always comes back fully opaque.
		int color = colors[index] & 0x00ffffff;
		int red = color >> 16;
		int green = (color >> 8) & 0xff;
		int blue = color & 0xff;
		// Lightening moves each channel toward 255 by percent of the gap, e.g. 100 at 20% gives
		// 131.
		if (percent >= 0) {
			red = red + percent * (255 - red) / 100;
			green = green + percent * (255 - green) / 100;
			blue = blue + percent * (255 - blue) / 100;
		} else {
			// Darkening scales toward 0, e.g. 100 at -20% gives 80; -100 gives black.
			red = red + percent * red / 100;
			green = green + percent * green / 100;
			blue = blue + percent * blue / 100;
		}
		return (255 << 24) | (red << 16) | (green << 8) | blue;
	}

	/**
	 * Obtain the shade for a given index.
	 */
	public int getShade(int index) {
		// Indices past the palette cycle through colors with the next shade, e.g. 5 colors, index
		// 7 is color 2 at -20%.
		int style = index % colors.length;
		int[] shadePercentages = {0, 20, -20, 40, -40, 60, -60, 10, -10, 30, -30, 50, -50, 70, -70, 80, -80};
		// Only 17 shades exist, so index must stay below 17 times the color count or this throws.
		int shade = shadePercentages[index / colors.length];
		return shade(style, shade);
	}

	public int size() {
		return colors.length;
	}

}
