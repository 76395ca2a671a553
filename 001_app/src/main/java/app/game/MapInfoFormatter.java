package app.game;

/**
 * Writes the image size and province count of a map into the subtitle of its Profile, as
 * "WIDTHxHEIGHT/PROVINCES", and reads them back (0 where the subtitle holds no such value).
 */
final class MapInfoFormatter {

	private MapInfoFormatter() {
	}

	static String format(int width, int height, int provinceCount) {
		return width + "x" + height + "/" + provinceCount;
	}

	static int getWidth(Profile info) {
		return part(info, 0);
	}

	static int getHeight(Profile info) {
		return part(info, 1);
	}

	static int getProvinceCount(Profile info) {
		return part(info, 2);
	}

	private static int part(Profile info, int index) {
		String[] parts = info.getSubtitle() == null ? new String[0] : info.getSubtitle().split("[x/]");
		try {
			return parts.length == 3 ? Integer.parseInt(parts[index].trim()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
