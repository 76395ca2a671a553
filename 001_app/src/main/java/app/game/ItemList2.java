/*
 * Raw ArrayList subclass with no members of its own, so it behaves exactly like ArrayList.
 */
package app.game;

import java.util.ArrayList;

public class ItemList2 extends ArrayList {
}
