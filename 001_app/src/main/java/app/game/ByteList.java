/*
 * Keeps an ordered list of Byte items and reports how many it holds as its metric value.
 */
package app.game;

import java.util.ArrayList;
import java.util.List;

public class ByteList extends Metric {
	
	private List items = new ArrayList();

	public void add(Byte item) {
		items.add(item);
	}
	
	public Byte get(int index) {
		return (Byte) items.get(index);
	}
	
	@Override
	public int value() {
		return items.size();
	}
}
