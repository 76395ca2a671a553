package app.game;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * A list with added overlapping list functionality.
 *
 */
public class OverlappingList extends ArrayList<Nation> implements Serializable {

	public OverlappingList() {
		super();
	}

	public OverlappingList(Collection c) {
		super(c);
	}

	/**
	 * True if at least one element of this list is contained in o; false when this list is empty.
	 * Cost is size() times o.contains, which is quadratic for lists.
	 */
	public boolean containsAny(OverlappingList o) {
		// go through our list and check whether any element is within the other list
		for (int i = 0; i < size(); i++) {
			if (o.contains(get(i))) {
				// found one!
				return true;
			}
		}
		return false;
	}
	
} // OverlappingList
