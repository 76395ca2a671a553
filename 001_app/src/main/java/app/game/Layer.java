package app.game;

import java.awt.Component;
import java.awt.Graphics;

/**
 * A drawable layer whose components can be added, cleared and refreshed.
 */
public interface Layer {

	public void add(Component c);
	public void clear();
	public boolean isShown();
	public void refresh();
	
	public void paint(Graphics g);
	
}
