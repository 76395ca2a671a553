/*
 * Metric backed by an ordered list of Float values. value() reports how many values were added,
 * and getValue reads one by position.
 */
package app.game;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class FloatList extends Metric {
	private List items = new ArrayList();
	
	public void addValue(Float value) {
		items.add(value);
	}
	
	public Float getValue(int type) {
		return (Float) items.get(type);
	}
	
	@Override
    public int value() {
		return items.size();
    }
	
}
