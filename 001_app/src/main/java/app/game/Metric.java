/*
 * Abstract source of a single int value that subclasses supply through value().
 */
package app.game;

public abstract class Metric {

	public abstract int value();
}
