/*
 * Keeps strings in insertion order in an ArrayList, duplicates included; value, size and count all
 * report the same list size.
 */
package app.game;

import java.util.ArrayList;
import java.util.List;

/** A list of strings; the value is the number of strings. */
public class StringSet extends Metric {

	private final List<String> items = new ArrayList<String>();

	public void add(String s) {
		items.add(s);
	}

	public void addName(String s) {
		items.add(s);
	}

	/**
	 * An index outside 0 to size minus one throws IndexOutOfBoundsException, as it does in set and
	 * remove.
	 */
	public String get(int index) {
		return items.get(index);
	}

	public String getName(int index) {
		return items.get(index);
	}

	public void set(int index, String s) {
		items.set(index, s);
	}

	public void remove(int index) {
		items.remove(index);
	}

	public int size() {
		return items.size();
	}

	public int count() {
		return items.size();
	}

	@Override
	public int value() {
		return items.size();
	}
}
