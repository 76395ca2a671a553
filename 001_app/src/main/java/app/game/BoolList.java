/*
 * Ordered list of Boolean values whose metric value is its element count; get casts the stored
 * element back to Boolean.
 */
package app.game;

import java.util.ArrayList;
import java.util.List;

public class BoolList extends Metric {

	/** Items. */
	private List items = new ArrayList();
	
	public void add(Boolean item) {
		this.items.add(item);
	}

	public Boolean get(int index) {
		return (Boolean)this.items.get(index);
	}
	
	@Override
	public int value() {
		return this.items.size();
	}
}
