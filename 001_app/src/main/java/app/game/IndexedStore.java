package app.game;

import java.util.Map;

/**
 * Store reachable by queue order, by clock key or by user, plus global clear and clock attach.
 */
public interface IndexedStore extends GameAccess {

	// queue like access
	public Object peek();
	public void push(Object object);

	// random access
	public Object fetch(long clock);
	public void put(long clock, Object object);
	public void remove(long clock);

	// user based access
	public void assign(Player2 user, Object object);
	public Map entries();
	public void removeFor(Player2 user);

	// global access
	public void clear();
	public void attach(Clock clock);
}
