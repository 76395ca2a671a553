package app.game;

import java.util.ArrayList;

/**
 * A list of items that show their name as their text, e.g. the zones of a map.
 */
public class NamedItemList<T> extends ArrayList<T> {

	/** The first item whose name equals the given name, or null. */
	public T find(String name) {
		for (T item : this) {
			if (String.valueOf(item).equals(name)) {
				return item;
			}
		}
		return null;
	}
}
