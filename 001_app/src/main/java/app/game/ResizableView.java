package app.game;

import java.awt.Dimension;

/**
 * A view that can be shown and hidden.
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
