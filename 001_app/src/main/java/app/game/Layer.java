package app.game;

import java.awt.Component;
import java.awt.Graphics;

/**
 * A transition drawn over a component: started on it, stepped until done, then finished.
 */
public interface Layer {

	public void start(Component c);
	public void step();
	public boolean isDone();
	public void finish();
	
	public void paint(Graphics g);
	
}
