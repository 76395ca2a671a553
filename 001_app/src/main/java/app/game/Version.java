package app.game;

import java.io.Serializable;

/**
 * A simple version string with major, minor and build.
 */
public class Version implements Serializable, Comparable {

	/**
	 * Shared instance returned by getEmpty().
	 */
	private static final Version EMPTY = new EmptyVersion();

	/**
	 * The version string in major.minor.build format.
	 */
	private String string;

	/**
	 * Constructor. Using initial version 1.0.0.
	 */
	public Version() {
		this("1.0.0");
	}

	/**
	 * Creates the version from the given string. The string should contain three integer numbers separated by a dot. The first is major, the second minor and the last build.
	 */
	public Version(String string) {
		// Throws NumberFormatException unless there are exactly three integer parts, e.g. "1.2"
		// fails.
		parse(string);
	}

	public static Version getEmpty() {
		return EMPTY;
	}

	private void parse(String s) {
		// check
		String[] numbers = s.split("\\.");
		if (numbers.length != 3) {
			throw new NumberFormatException("Version not using format major.minor.build.");
		}

		// check that every part is a number
		for (int i = 0; i < numbers.length; i++) {
			// Parsed only to validate; the text is stored unchanged, so "1.02.3" and "1.2.3" stay
			// unequal.
			Integer.parseInt(numbers[i]);
		}

		string = s;
	}

	/**
	 * Return the internal version string representation in the format major.minor.build (which is the same as the string that was passed into the version on construction).
	 */
	public String getString() {
		return string;
	}

	@Override
	public boolean equals(Object object) {
		if (object != null) {
			// Compares against the other object's string form, so any object whose toString
			// matches counts as equal.
			String otherString = object.toString();
			return string.equals(otherString);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return string.hashCode();
	}

	@Override
	public int compareTo(Object object) {
		String[] firstNumbers = string.split("\\.");
		String[] secondNumbers = object.toString().split("\\.");

		// make sure both have the same amount
		if (firstNumbers.length != 3 || secondNumbers.length != 3) {
			throw new NumberFormatException("Version not using format major.minor.build.");
		}

		// compare them
		int size = firstNumbers.length;
		for (int i = 0; i < size; i++) {
			int number1 = Integer.parseInt(firstNumbers[i]);
			int number2 = Integer.parseInt(secondNumbers[i]);
			if (number1 != number2) {
				// Ordering is descending: a higher version sorts first, e.g. 2.0.0 before 1.9.9.
				return number1 > number2 ? -1 : 1;
			}
		}

		// everything equal
		return 0;
	}

	@Override
	public String toString() {
		return string;
	}
}
