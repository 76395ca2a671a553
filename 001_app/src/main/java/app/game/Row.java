/*
 * Holds an ordered list of Integer values and reports the number of values as its Metric value.
 */
package app.game;

import java.util.ArrayList;
import java.util.List;

public class Row extends Metric {
	private List items;

	public Row() {
		items = new ArrayList();
	}

	public void add(Integer value) {
		items.add(value);
	}

	public Integer get(int index) {
		return (Integer) items.get(index);
	}

	/**
	 * Number of values.
	 */
	@Override
	public int value() {
		return items.size();
	}
}
