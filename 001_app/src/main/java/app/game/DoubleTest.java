/*
 * Single-method predicate that accepts or rejects one double value.
 */
package app.game;

public interface DoubleTest {

	public boolean test(double value);

}
