package app.game;

import java.awt.Dimension;

/**
 * Listener of a ResolutionPanel: onModeChosen when a screen mode is chosen (with the size for
 * full screen, without for windowed), onModeKept when the chosen mode is kept.
 * 
 */
public interface ResizableView {

	public void onModeChosen();
	
	/**
	 * onModeChosen and onModeKept each have a variant that also takes a size.
	 */
	public void onModeChosen(Dimension size);
	
	public void onModeKept();

	public void onModeKept(Dimension size);
	
	

}
