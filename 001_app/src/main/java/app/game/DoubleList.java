/*
 * Metric whose value is the count of Double entries added so far; entries keep insertion order and
 * are read back by index.
 */
package app.game;

import java.util.ArrayList;
import java.util.List;

public class DoubleList extends Metric {
	
	public void add(Double value) {
		values.add( value);
	}
	
	public Double get(int i) {
		return (Double)values.get( i);
	}
	
	@Override
	public int value() {
		return values.size();
	}
	
	private List values;
	
	public DoubleList() {
		values = new ArrayList();
	}
}
