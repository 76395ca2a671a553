package app.game;

/** Formats numbers as lower-case hexadecimal, left-padded with zeros. */
public final class HexFormatter {

	private HexFormatter() {
	}

	/** Hex digits of value, padded with leading zeros to at least width digits. */
	public static String toPaddedHex(long value, int width) {
		StringBuilder s = new StringBuilder(Long.toHexString(value));
		while (s.length() < width) {
			s.insert(0, '0');
		}
		return s.toString();
	}
}
