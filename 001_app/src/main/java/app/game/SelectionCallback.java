/*
 * Receives a chosen target player and ruler flag, with or without a request type.
 */
package app.game;

public interface SelectionCallback {

	public void onSelect(Player playerDst, boolean ruler, RequestType request);
	public void onSelectSimple(Player playerDst, boolean ruler);
}
