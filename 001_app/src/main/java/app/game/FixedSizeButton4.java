/*
 * Styled button holding its tool panel, whose preferred size is fixed at 110 by 27 pixels.
 */
package app.game;

import java.awt.Dimension;

class FixedSizeButton4 extends StyledButton {
	final ToolPanel toolPanel;
	
	FixedSizeButton4(ToolPanel toolPanel, String text) {
		super(text);
		this.toolPanel = toolPanel;
	}
	
	@Override
	public Dimension getPreferredSize() {
		return new Dimension(110, 27);
	}
}
