/*
 * Untyped ArrayList subclass that adds nothing beyond a no-argument constructor.
 */
package app.game;

import java.util.ArrayList;

public class ItemList4 extends ArrayList {

	public ItemList4() {
		super();
	}
}
