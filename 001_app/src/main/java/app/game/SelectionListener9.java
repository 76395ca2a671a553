/*
 * A callback that is told when an Event has been selected.
 */
package app.game;

public interface SelectionListener9 {

	public void onSelected(Event e);
}
