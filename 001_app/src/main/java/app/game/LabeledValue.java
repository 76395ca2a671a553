/*
 * Pairs a number with a label. toString returns only the label, so list renderers show it, and the
 * default constructor gives 0 with a null label.
 */
package app.game;

/** A value with a display label. */
public class LabeledValue {
	private long value;
	private String label;
	
	public LabeledValue() {
		this(0, null);
	}
	
	public LabeledValue(long value, String label) {
		this.value = value;
		this.label = label;
	}
	
	public long getValue() {
		return value;
	}
	
	@Override
	public String toString() {
		return label;
	}
}
