package app.game;

import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Scroll bar arrow button in the scroll bar colours of the look and feel.
 */
public class ArrowButton extends BasicArrowButton {

	public ArrowButton(int direction) {
		super(direction, UIManager.getColor("ScrollBar.track"), UIManager.getColor("ScrollBar.thumbShadow"),
				UIManager.getColor("ScrollBar.thumbShadow"), UIManager.getColor("ScrollBar.thumbHighlight"));
	}
}
