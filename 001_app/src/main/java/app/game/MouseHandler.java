/*
 * A mouse adapter that keeps a target component and overrides no events.
 */
package app.game;

import java.awt.event.MouseAdapter;

class MouseHandler extends MouseAdapter { 

	final java.awt.Component target;

	MouseHandler(java.awt.Component target) {
		super();
		this.target = target;
	}
}
