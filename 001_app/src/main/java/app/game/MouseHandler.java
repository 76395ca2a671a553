package app.game;

import java.awt.event.MouseAdapter;

/**
 * Keeps the target, but no MouseAdapter method is overridden here, so events reach the empty
 * default handlers.
 */
class MouseHandler extends MouseAdapter { 

	final MouseTarget target;

	MouseHandler(MouseTarget target) {
		super();
		this.target = target;
	}
}
