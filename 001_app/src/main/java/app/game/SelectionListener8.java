/*
 * Callback told of a nation selection with a sign flag and an amount.
 */
package app.game;

public interface SelectionListener8 {

	public void onSelected(Nation nation, boolean positive, int amount);

}
