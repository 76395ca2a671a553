/*
 * Callback that reports a single boolean state change to its listener.
 */
package app.game;

public interface BooleanListener2  {

	public void onChanged(boolean checked);
	
}
