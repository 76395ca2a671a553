package app.game;

import java.awt.Dimension;

/**
 * Listener of a ResolutionPanel: show when a screen mode is chosen (with the size for full
 * screen, without for windowed), hide when the chosen mode is kept.
 * 
 */
public interface ResizableView {

	public void show();
	
	/**
	 * show and hide each have a variant that also takes a size.
	 */
	public void show(Dimension size);
	
	public void hide();

	public void hide(Dimension size);
	
	

}
