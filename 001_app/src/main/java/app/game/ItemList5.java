/*
 * A raw-typed ArrayList subclass that adds no members of its own.
 */
package app.game;

import java.util.ArrayList;

public class ItemList5 extends ArrayList {}
