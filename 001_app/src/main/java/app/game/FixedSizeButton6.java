/*
 * A StyledButton whose preferred size is always 110 by 27 pixels whatever its text; the ToolPanel
 * reference is only stored.
 */
package app.game;

import java.awt.Dimension;

class FixedSizeButton6 extends StyledButton {

	final ToolPanel toolPanel;
	
	FixedSizeButton6(ToolPanel toolPanel, String text) {
		super(text);
		this.toolPanel = toolPanel;
	}


	@Override
	public Dimension getPreferredSize() {
		Dimension size = new Dimension(110, 27);
		return size;
	}
	
	
}
